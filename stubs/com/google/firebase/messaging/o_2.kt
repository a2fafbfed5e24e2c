// Stand-in for the billing helper under the name the merged code calls it by (com.google.firebase.messaging.o_2, the
// R8 name of the Funsol billing helper): `o_2(context).j(activity, plan, offer)` subscribes and `.e(plan, offer)` reads
// a price, through the Funsol stand-in (com.funsol.iap.billing.FunSolBillingHelper), so purchases stay unpaid.
package com.google.firebase.messaging

import android.app.Activity
import android.content.Context
import com.funsol.iap.billing.FunSolBillingHelper
import com.funsol.iap.billing.model.ProductPriceInfo

/** The billing helper: subscribe (j) and plan price (e). */
class o_2(context: Context) {
    private val helper = FunSolBillingHelper(context)

    fun j(activity: Activity, basePlanId: String, offerId: String?) = helper.subscribe(activity, basePlanId, offerId)

    fun e(basePlanId: String, offerId: String?): ProductPriceInfo? = helper.getProductPriceByKey(basePlanId, offerId)
}
