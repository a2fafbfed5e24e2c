package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences as PreferenceStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.locale.AppConstants
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.funsol.iap.billing.FunSolBillingHelper

object PremiumState {
    val premiumState = MutableLiveData(false)


    @SuppressLint("StaticFieldLeak")
    lateinit var pref: PreferenceStore

    var billingClient: FunSolBillingHelper? = null

    @JvmField
    var adsDisabled: Boolean = false

    /**
     * Returns an empty string when billingClient or the plan lookup is null.
     */
    fun getProductPrice(): String {
        return billingClient?.getProductPriceByKey(
            AppConstants.productId, AppConstants.productPlanId
        )?.price.orEmpty()
    }

    fun getWeekly30Price(): String {
        var price =
            billingClient?.getProductPriceByKey(
                AppConstants.productId,
                AppConstants.weekly30PlanId
            )?.price.orEmpty()

        Log.i("weeklyTAG", "getWeekly30Price: price"+price)
        return price
    }

    /** Whether the user has bought premium; every premium check reads this. */
    @JvmField var isPremium: Boolean = false

    /** Restores the purchase state stored at the last purchase report (VTK_PREFS / USER_PREMIUM). */
    fun restore(context: Context) {
        pref = context.getSharedPreferences("VTK_PREFS", Context.MODE_PRIVATE)
        publish(pref.getBoolean("USER_PREMIUM", false))
    }

    /** Play Billing's purchase report: a purchased product makes the user premium, and is stored. */
    val purchasesListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ) {
            pref.edit().putBoolean("USER_PREMIUM", true).apply()
            publish(true)
        }
    }

    private fun publish(premium: Boolean) {
        isPremium = premium
        adsDisabled = premium
        premiumState.postValue(premium)
    }

    /** Price details of a subscription plan (and offer), or null until billing knows it. */
    fun findSubscriptionPrice(basePlanId: String, offerId: String?) = billingClient?.getProductPriceByKey(basePlanId, offerId)

    // Other names callers read the state under.
    fun getIsPremium() = isPremium
    val isPremiumUser get() = isPremium
    /** The same flag as the upload tab's gallery pick reads it (MultiTypeHandler 16: premium users upload at once). */
    val enabled get() = isPremium
    val isSubscribed get() = isPremium
    @get:JvmStatic val isActive get() = isPremium
    val premiumLiveData get() = premiumState
    val isPremiumLiveData get() = premiumState
    val premiumStatus get() = premiumState
    val state get() = premiumState
    val purchaseCompleted get() = premiumState
    val isResumed get() = premiumState
    val billingHelper get() = billingClient

    // Plan prices under the names the offer routes check (blank until billing knows the plan).
    fun rewardAdUnitId() = getProductPrice()
    @JvmStatic fun getPurchaseToken() = getProductPrice()
    fun getPlanName() = getProductPrice()
    fun resumeRewardAdUnitId() = getWeekly30Price()
    @JvmStatic fun getActivePlanId() = getWeekly30Price()
    fun currentSku() = getWeekly30Price()
    fun offerToken() = getWeekly30Price()
    fun getPlanId() = getWeekly30Price()
    fun getOfferValue() = getWeekly30Price()
}

fun findSubscriptionPrice(basePlanId: String, offerId: String?) = PremiumState.findSubscriptionPrice(basePlanId, offerId)
