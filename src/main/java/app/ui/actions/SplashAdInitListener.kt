package app.ui.actions

import android.util.Log
import androidx.fragment.app.FragmentActivity
import config.AdConfig
import app.ads.AppOpenManager as AppOpenAdManager
import app.ads.PremiumState
import app.media.handler.BillingConnectionListener
import app.net.tls.AppLogger
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.funsol.iap.billing.FunSolBillingHelper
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
        // The premium flag is restored from preferences before Play Billing connects, so a saved
        // state is available right away.
        PremiumState.restore(activity)
        val connector = FunSolBillingHelper(activity)
        PremiumState.billingClient = connector
        // A client is built and connected only the first time. Later calls keep the existing
        // client; its purchase reports go to PremiumState.
        if (billingClient == null) {
            AppLogger.log("Setup new billing client")
            val builder = BillingClient.newBuilder(activity)
            // The Play Billing library requires enablePendingPurchases before build.
            billingClient = builder.setListener(PremiumState.purchasesListener).enablePendingPurchases().build()
            AppLogger.log("Connect start with Google Play")
            billingClient?.startConnection(BillingConnectionListener(connector, 20))
        }
        // Further SDK setup runs on the IO dispatcher, combined with the splash fragment's
        // coroutine context.
        CoroutineScope(Dispatchers.IO + splashFragment.coroutineScope).launch(block = SdkInitCoroutine(activity))
    }

    companion object {
        /** The app's Play Billing client, built on the first start. */
        var billingClient: BillingClient? = null
    }
}
