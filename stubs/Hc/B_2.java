// Stand-in for OkHttp's Handshake (R8 name B in package Hc, as the merged code names it): its peer certificates
// (SwitchCallback type 2). Nothing in the app builds it.
package Hc;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

public class B_2 {
    /** The peer certificates. */
    public List<Certificate> a() {
        return Collections.emptyList();
    }
}
