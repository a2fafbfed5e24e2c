// Stand-in for a Facebook SDK (IAP product type) internal (u_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package F4;

public enum u_2 {
    INAPP("inapp"), SUBS("subs");

    /** The store's name of the type. */
    public final String type;

    u_2(String type) {
        this.type = type;
    }
}
