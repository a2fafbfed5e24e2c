// Stand-in for a Funsol billing internal (l as the merged code names it), not served by any registry: only the
// members the app's merged classes call, with plain bodies.
package U1;

public class l {
    /** The last purchase handed over. */
    public com.android.billingclient.api.Purchase purchase;

    public void p(com.android.billingclient.api.Purchase purchase) {
        this.purchase = purchase;
    }
}
