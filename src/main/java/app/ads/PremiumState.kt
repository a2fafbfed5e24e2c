package app.ads

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.I_2
import api.NoOpFunction0
import app.locale.AppConstants
import app.prefs.PreferenceStore
import app.util.LazyFactory

object PremiumState {
    val premiumState = I_2(false)


    @SuppressLint("StaticFieldLeak")
    lateinit var pref: PreferenceStore

    var billingClient: com.google.firebase.messaging.o_2? = null

    private val adsDisabled_: Boolean by

    LazyFactory.create(NoOpFunction0(7))

    @JvmField
    var adsDisabled: Boolean = false

    /**
     * Returns an empty string when billingClient or the plan lookup is null.
     */
    fun getProductPrice(): String {
        return billingClient?.e(
            AppConstants.productId, AppConstants.productPlanId
        )?.price.orEmpty()
    }

    fun getWeekly30Price(): String {
        var price =
            billingClient?.e(
                AppConstants.productId,
                AppConstants.weekly30PlanId
            )?.price.orEmpty()

        Log.i("weeklyTAG", "getWeekly30Price: price"+price)
        return price
    }

}
