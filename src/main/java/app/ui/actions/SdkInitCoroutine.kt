/*
 * Coroutine body that runs MainActivity's deferred work and then sets up several SDKs in a fixed
 * order: AppsFlyer and its Google Play purchase observer, the OneSignal push service, the
 * activity's sdkInit hook, Facebook app events, and finally a GameAnalytics warning. The steps run
 * in sequence on whatever dispatcher launches this body. A NullPointerException in the AppsFlyer
 * block is swallowed, so the later SDKs still start. Both activity hooks run through
 * UiHelpers.invokeSafely rather than being called directly.
 */
package app.ui.actions

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.Analytics
import app.ads.AppsFlyerConversionListener
import app.ads.AppsFlyerLaunchListener
import app.ads.InAppPurchaseSource
import app.ads.InAppValidationListener
import app.ads.SubscriptionPurchaseSource
import app.ads.SubscriptionValidationListener
import app.locale.UiHelpers
import com.onesignal.OneSignal as ServiceLocator
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up AppsFlyer, the push service, the Facebook SDK and GameAnalytics for the activity.
 */
class SdkInitCoroutine(
    private val it: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Unchecked cast: if the activity is not a MainActivity, a ClassCastException is thrown
        // before any SDK starts.
        val mainActivity = it as MainActivity
        UiHelpers.invokeSafely { mainActivity.startDeferredWork() }

        val safeContext: Context = it

        // Only NullPointerException is caught here; any other exception thrown by AppsFlyer
        // escapes invoke and skips every step below.
        try {
            val conversionListener = AppsFlyerConversionListener()
            val afi = AppsFlyerLib.getInstance()
            // Storing the instance before init lets the start call go through Analytics.instance;
            // if getInstance returns null, the safe calls skip both init and start.
            Analytics.instance = afi
            afi?.init(
                safeContext.getString(R.string.AppsFlyer_dev_key),
                conversionListener,
                safeContext
            )

            // AppsFlyer SDK
            Analytics.instance?.start(
                safeContext,
                safeContext.getString(R.string.AppsFlyer_dev_key),
                AppsFlyerLaunchListener(0)
            )

            // Builds the purchase connector for Google Play in non-sandbox mode, logging
            // subscriptions and in-app purchases through the given data sources and validation
            // listeners, then begins observing transactions.
            PurchaseClient.Builder(safeContext, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(false)
                .setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseSource())
                .setInAppPurchaseEventDataSource(InAppPurchaseSource())
                .setSubscriptionValidationResultListener(SubscriptionValidationListener())
                .setInAppValidationResultListener(InAppValidationListener())
                .build()
                .startObservingTransactions()
        } catch (e: NullPointerException) {
        }

        // Runs after the AppsFlyer block whether that block finished or failed with a
        // NullPointerException.
        ServiceLocator
            .initWithContext(
                it,
                "YOUR_APP_ID",
            )

        UiHelpers.invokeSafely { mainActivity.sdkInit() }

        // Facebook and App-Events
        FacebookSdk.setApplicationId(safeContext.getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(safeContext.getString(R.string.facebook_client_token))
        // The application id and client token are set on the line above and this one, before
        // sdkInitialize runs.
        FacebookSdk.sdkInitialize(safeContext)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        // The context registered by sdkInitialize is cast to Application because activateApp takes
        // an Application.
        AppEventsLogger.activateApp(FacebookSdk.getApplicationContext() as Application)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)

        // The GameAnalytics keys are read, but only its missing-activity warning is logged
        safeContext.getString(R.string.game_analytics_game_key)
        safeContext.getString(R.string.game_analytics_secret_key)
        Log.w(
            "GameAnalytics",
            "Warning/GameAnalytics: Initialize error: You must call GAPlatform.initializeWithActity before GameAnalytics.initializeWithGameKey. Or add the activity to GameAnalytics.initializeWithGameKey."
        )
    }
}
