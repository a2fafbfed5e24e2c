package app.ui.actions

import android.util.Log
import androidx.fragment.app.FragmentActivity
import config.AdConfig
import app.ads.AppOpenManager as AppOpenAdManager
import app.billing.BillingEventsHandler
import app.billing.BillingManager
import app.billing.core.BillingEnvironment
import app.billing2.BillingUpdateListener
import app.common.ActivityBillingHelper
import app.common.ContextHolder
import app.locale.AppConstants
import app.media.handler.BillingConnectionListener
import app.net.tls.AppLogger
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.funsol.iap.billing.FunSolBillingHelper as o_2
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** SplashFragment: sets up billing once ads are initialized (OnInitializationCompleteListener) */
class SplashAdInitListener(private val activity: FragmentActivity, private val splashFragment: SplashFragment) : OnInitializationCompleteListener {
    /**
     * Runs when ad SDK initialization completes. The status is not inspected, so billing setup
     * proceeds either way.
     */
    override fun onInitializationComplete(status: InitializationStatus) {
        // This cast throws unless the activity is MainActivity.
        val application = (activity as MainActivity).application
        AppOpenAdManager(AdConfig.appOpenAdUnitId, application)
        Log.i("billing", "setUpConnection: ")
        val contextHolder = ContextHolder()
        contextHolder.context = activity
        BillingManager.contextHolder = contextHolder
        // The premium flag is restored from preferences before Play Billing connects, so a saved
        // state is available right away.
        BillingManager.isPremium = BillingManager.contextHolder.context.getSharedPreferences("VTK_PREFS", 0).getBoolean("USER_PREMIUM", false)
        val connector = o_2(activity)
        BillingManager.billingConnector = connector
        val productIds = mutableListOf(
            "premium", "monthly", AppConstants.monthlyProductId, AppConstants.monthlyProProductId,
            AppConstants.monthlySaveProductId, AppConstants.monthlyOfferProductId, "weekly", AppConstants.weeklyProductId,
            "weekly-pro", AppConstants.yearlyProductId, AppConstants.yearlySaveProductId, AppConstants.yearlyOfferProductId,
            "yearlypro", "yearlypro_save90", "yearlypro-save90", "weekly-test", "yearly-test"
        )
        BillingEnvironment.subscriptionProductIds.value.addAll(productIds)
        val lifetimeIds = mutableListOf("lifetime")
        BillingEnvironment.inAppProductIds.value.addAll(lifetimeIds)
        BillingEnvironment.isEnabled = true
        BillingEnvironment.billingCallback = BillingEventsHandler()
        // A client is built and connected only the first time. Later calls keep the existing
        // client and purchases listener.
        if (BillingEnvironment.billingClient == null) {
            AppLogger.log("Setup new billing client")
            // The listener is stored first because the builder reads it back with !!.
            BillingEnvironment.purchasesListener = BillingUpdateListener(connector, 0)
            val builder = BillingClient.newBuilder(activity)
            // The Play Billing library requires enablePendingPurchases before build.
            BillingEnvironment.billingClient = builder.setListener(BillingEnvironment.purchasesListener!!).enablePendingPurchases().build()
            AppLogger.log("Connect start with Google Play")
            BillingEnvironment.billingClient?.startConnection(BillingConnectionListener(connector, 20))
        }
        if (BillingManager.billingConnector != null) {
            BillingEnvironment.activityHelper = ActivityBillingHelper(activity, false)
        }
        // Further SDK setup runs on the IO dispatcher, combined with the splash fragment's
        // coroutine context.
        CoroutineScope(Dispatchers.IO + splashFragment.coroutineScope).launch(block = SdkInitCoroutine(activity))
    }
}
