// Stand-in for a Google Play services measurement internal (the measurement service binder, class zzjd as the merged
// code names it) as background.BackgroundJob (kind 2) uses it: a is the service's owner.
package com.google.android.gms.measurement.internal;

public class zzjd {
    public final Owner a = new Owner();

    /** The service owner: A checks it runs on its worker, h its component. */
    public static class Owner {
        public final Component h = new Component();

        public void A() {
        }
    }

    /** A service component; C checks it is initialised. */
    public static class Component {
        public void C() {
        }
    }
}
