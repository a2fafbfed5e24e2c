// Stand-in for OkHttp's CertificatePinner (R8 name o in package Hc, as the merged code names it), whose certificate
// chain cleaner is internal in the served OkHttp 4.12 (SwitchCallback types 0 and 2). Nothing in the app builds it.
package Hc;

public class o_2 {
    /** The certificate chain cleaner, or null. */
    public com.facebook.appevents.o_2 b;
}
