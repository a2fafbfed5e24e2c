// Stand-in for the Funsol Billing Helper (com.funsol.iap.billing.FunSolBillingHelper), not served in a usable form
// by any registry. Always unpaid: prices come from the Play Billing stand-in's price table, a purchase flow ends
// without a purchase, and only a test's own call records a purchase.
package com.funsol.iap.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.ProductDetails
import com.funsol.iap.billing.model.ProductPriceInfo

/** The app's billing helper: plan prices and the subscribe flow. */
class FunSolBillingHelper(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** The helper's purchase handler (c in the merged restore callback, app.ui.MultiCallback); none in the stand-in. */
    @JvmField var c: Any? = null

    /**
     * Price of a plan. The offer (or plan) id is looked up first when the store knows it, else the base plan
     * id; null when the store knows neither.
     */
    fun getProductPriceByKey(basePlanId: String, offerId: String?): ProductPriceInfo? {
        val details = offerId?.takeIf { it.isNotBlank() }?.let { PlayStoreStandIn.productDetails(it) }
            ?: PlayStoreStandIn.productDetails(basePlanId)
        if (details == null) {
            Log.d(TAG, "Product price not found for basePlanId = $basePlanId, offerId = $offerId")
            return null
        }
        return details.toPriceInfo(offerId.orEmpty())
    }

    /** Starts the purchase flow of a plan; the flow ends without a purchase (USER_CANCELED to the listeners). */
    fun subscribe(activity: Activity, basePlanId: String, offerId: String? = null) {
        if (PlayStoreStandIn.productDetails(basePlanId) == null) {
            Log.d(TAG, "Subscribe: product not found for basePlanId = $basePlanId, offerId = $offerId")
            return
        }
        Log.d(TAG, "Subscribe: purchase flow for $basePlanId, offerId = $offerId")
        PlayStoreStandIn.cancelPurchaseFlow()
    }

    private fun ProductDetails.toPriceInfo(offerId: String): ProductPriceInfo {
        val info = ProductPriceInfo()
        info.title = title
        info.type = productType
        info.productId = productId
        info.offerId = offerId
        val phase = subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()
        if (phase != null) {
            info.basePlanId = subscriptionOfferDetails!!.first().basePlanId
            info.price = phase.formattedPrice
            info.priceMicro = phase.priceAmountMicros
            info.currencyCode = phase.priceCurrencyCode
            info.duration = phase.billingPeriod
        } else {
            val oneTime = oneTimePurchaseOfferDetails!!
            info.price = oneTime.formattedPrice
            info.priceMicro = oneTime.priceAmountMicros
            info.currencyCode = oneTime.priceCurrencyCode
        }
        return info
    }

    companion object {
        private const val TAG = "FunSolBillingHelper"

        /** For tests only: records a purchase of the product, reported to the billing clients' listeners. */
        @JvmStatic
        fun recordPurchaseForTest(productId: String) {
            PlayStoreStandIn.recordPurchase(productId)
        }

        /** For tests only: forgets the purchases recorded so far. */
        @JvmStatic
        fun clearPurchasesForTest() {
            PlayStoreStandIn.clearPurchases()
        }
    }
}
