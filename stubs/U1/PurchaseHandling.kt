// Stand-in for the Funsol billing helper's purchase handler (R8 class U1.l, also Crashlytics' settings transform
// after class merging): the restore callback (app.ui.MultiCallback) hands it each restored purchase.
package U1

import android.util.Log
import com.android.billingclient.api.Purchase

/** Handles a restored purchase; the stand-in only logs it (the Play Billing stand-in keeps the purchases). */
fun l.p(purchase: Purchase) {
    Log.d("FunSolBillingHelper", "restored purchase: ${purchase.products}")
}
