// Stand-in for OkHttp's Address (R8 name a in package Hc, as the merged code names it): the host of its url
// (SwitchCallback type 2 reads h.d). Nothing in the app builds it.
package Hc;

public class a_2 {
    /** The url of the address. */
    public final Url h;

    public a_2(String host) {
        this.h = new Url(host);
    }

    /** HttpUrl: its host (d). */
    public static final class Url {
        public final String d;

        public Url(String host) {
            this.d = host;
        }
    }
}
