/*
 * Runs one start-up or background job chosen by taskId, most of them a single static call into an
 * SDK class. The longer branches log in-app purchases and subscriptions found through billing
 * reflection, restore a stored session from default shared preferences into SessionHolder, load
 * cached models or fetch new ones before enabling features, and flip one-time feature and
 * integrity switches. Several branches first ask CrashGuard whether a class is disabled and report
 * Throwables to it, so a failure ends only that branch instead of leaving run.
 */
package app.dispatch3

import connection.ConnectionListener
import connectionstate.ConnectionRegistry
import crashguard.CrashGuard
import featureinit.FeatureInitializer
import iap.InAppBillingReflection
import iap.PurchaseEventLogger
import iap.PurchaseObserver
import integrity.IntegrityManager
import modelstore.ModelManager
import processstate.ProcessStateChecker
import sessionstore.StoredSession
import sessiontracking.SessionHolder
import sessiontracking.SourceAppInfo

import android.app.ActivityManager
import android.preference.PreferenceManager

import com.applovin.impl.a7_2
import com.appsflyer.internal.AFj1sSDK
import com.facebook.m_2
import com.facebook.internal.r_2
import com.facebook.internal.u_2
import com.facebook.internal.w_2
import com.inmobi.media.E3_2
import com.inmobi.media.Ea_2
import com.inmobi.media.Fc_2
import com.inmobi.media.Jc_2
import com.inmobi.media.K2_2
import com.inmobi.media.j5_2
import com.inmobi.media.s_2
import com.inmobi.media.u2_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * Runs one of several SDK start-up tasks, selected by [taskId].
 */
class TaskRunner(@JvmField val taskId: Int) : Runnable {

    private fun idle() {}

    override fun run() {
        when (taskId) {
            0 -> E3_2.L()
            1 -> E3_2.N()
            2 -> E3_2.R()
            3 -> E3_2.P()
            4 -> Ea_2.c()
            5 -> Ea_2.a()
            6 -> Fc_2.b()
            7 -> Jc_2.f()
            8 -> K2_2.a()
            9 -> j5_2.c()
            10 -> s_2.e()
            11 -> s_2.d()
            12 -> u2_2.a()
            13 -> InMobiSdk.b()
            14 -> InMobiUnifiedIdService.a()
            15 -> {
                val context = m_2.a()
                // The direct in-app purchase list is tried first, and the history lookup below
                // runs only when that list is empty.
                val found = InAppBillingReflection.getInAppPurchases(context, PurchaseEventLogger.billingService)
                var purchases: ArrayList<*>? = found
                if (found.isEmpty()) {
                    val service = PurchaseEventLogger.billingService
                    if (!CrashGuard.isDisabled(InAppBillingReflection::class.java)) {
                        try {
                            // Starting from an empty list means a null service or a missing
                            // getPurchaseHistory method logs an empty list rather than null.
                            purchases = ArrayList<Any>()
                            if (service != null) {
                                val reflection = InAppBillingReflection.INSTANCE
                                val billingClass = reflection.loadClass(context, "com.android.vending.billing.IInAppBillingService")
                                // History is fetched only if the billing interface class loads and
                                // declares getPurchaseHistory.
                                if (billingClass != null && reflection.findMethod(billingClass, "getPurchaseHistory") != null) {
                                    purchases = reflection.filterPurchases(reflection.getPurchaseHistory(context, service))
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(InAppBillingReflection::class.java, e)
                            // A failure drops any partial result, so null is what gets logged.
                            purchases = null
                        }
                    } else {
                        // When CrashGuard has disabled InAppBillingReflection, null is logged
                        // instead of an empty list.
                        purchases = null
                    }
                }
                PurchaseEventLogger.logPurchases(context, purchases, false)
            }
            16 -> {
                val context = m_2.a()
                // This branch makes two logPurchases calls: in-app purchases first with false,
                // then subscriptions with true.
                PurchaseEventLogger.logPurchases(context, InAppBillingReflection.getInAppPurchases(context, PurchaseEventLogger.billingService), false)
                val service = PurchaseEventLogger.billingService
                var subscriptions: ArrayList<*>? = null
                if (!CrashGuard.isDisabled(InAppBillingReflection::class.java)) {
                    try {
                        val reflection = InAppBillingReflection.INSTANCE
                        subscriptions = reflection.filterPurchases(reflection.getPurchasesOfType(context, service, "subs"))
                    } catch (e: Throwable) {
                        CrashGuard.handle(InAppBillingReflection::class.java, e)
                    }
                }
                // subscriptions is still null here if the class is disabled or the lookup threw,
                // and that null is passed on.
                PurchaseEventLogger.logPurchases(context, subscriptions, true)
            }
            17 -> PurchaseObserver.startTracking()
            // A session is restored only when none is held, so an existing one is never
            // overwritten.
            18 -> if (SessionHolder.current == null) {
                val prefs = PreferenceManager.getDefaultSharedPreferences(m_2.a())
                val startTime = prefs.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                val endTime = prefs.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                var session: StoredSession? = null
                val sessionId = prefs.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                // A session is rebuilt only if both times are nonzero and an id is stored.
                // Otherwise current is set to null again.
                if (startTime != 0L && endTime != 0L && sessionId != null) {
                    session = StoredSession(startTime, endTime)
                    session.interruptionCount = prefs.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    val appPrefs = PreferenceManager.getDefaultSharedPreferences(m_2.a())
                    var sourceInfo: SourceAppInfo? = null
                    // Source info is attached only when the package key exists. A key holding null
                    // still yields a SourceAppInfo with a null package.
                    if (appPrefs.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingPackage = appPrefs.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                        val openedByAppLink = appPrefs.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                        sourceInfo = SourceAppInfo(callingPackage, openedByAppLink)
                    }
                    session.sourceApplicationInfo = sourceInfo
                    // restoredAt records when this restore happened, not any time read from
                    // storage.
                    session.restoredAt = System.currentTimeMillis()
                    session.sessionId = UUID.fromString(sessionId)
                }
                SessionHolder.current = session
            }
            19 -> {}
            20 -> if (!CrashGuard.isDisabled(ModelManager::class.java)) {
                try {
                    val prefs = m_2.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                    val stored = prefs.getString("models", null)
                    // A missing or empty stored string gives an empty JSONObject, which the
                    // freshness check below treats as stale.
                    var models = if (stored != null && stored.length != 0) JSONObject(stored) else JSONObject()
                    val requestTime = prefs.getLong("model_request_timestamp", 0L)
                    val requestEnabled = u_2.b(r_2.ModelRequest)
                    val manager = ModelManager.INSTANCE
                    var isFresh = false
                    // The cache counts as fresh only when u_2.b(r_2.ModelRequest) is true, models
                    // are cached, the manager is not disabled and a request time is stored. For
                    // example, a request time 200000000 ms ago is under the limit and the cached
                    // models are reused, while 300000000 ms ago forces a fetch.
                    if (requestEnabled && models.length() != 0 && !CrashGuard.isDisabled(manager) && requestTime != 0L) {
                        try {
                            // stored models are reused for three days
                            isFresh = System.currentTimeMillis() - requestTime < 259200000L
                        } catch (e: Throwable) {
                            CrashGuard.handle(manager, e)
                        }
                    }
                    if (!isFresh) {
                        // A null fetch returns from run without adding models or enabling
                        // features, and the stored models and timestamp stay as they were.
                        val fetched = manager.fetchModels() ?: return
                        models = fetched
                        // The fetched models and the current time are saved together so the next
                        // run measures age from this fetch. apply writes them asynchronously.
                        prefs.edit().putString("models", models.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                    }
                    manager.addModels(models)
                    manager.enableFeatures()
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Only Throwables that are not Exceptions reach CrashGuard. An Exception, such
                    // as a JSONException from malformed stored JSON, is caught by the empty
                    // handler above and ignored.
                    CrashGuard.handle(ModelManager::class.java, e)
                }
            }
            21 -> if (!CrashGuard.isDisabled(ModelManager::class.java)) {
                try {
                    FeatureInitializer.enable()
                } catch (e: Throwable) {
                    CrashGuard.handle(ModelManager::class.java, e)
                }
            }
            22 -> if (!CrashGuard.isDisabled(ModelManager::class.java)) {
                try {
                    // Integrity is switched on only when neither ModelManager nor IntegrityManager
                    // is disabled. sampleEnabled takes whatever w_2.b returns for the
                    // FBSDKFeatureIntegritySample key.
                    if (!CrashGuard.isDisabled(IntegrityManager::class.java)) {
                        try {
                            IntegrityManager.enabled = true
                            IntegrityManager.sampleEnabled = w_2.b("FBSDKFeatureIntegritySample", m_2.b(), false)
                        } catch (e: Throwable) {
                            CrashGuard.handle(IntegrityManager::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(ModelManager::class.java, e)
                }
            }
            23 -> if (!CrashGuard.isDisabled(FeatureInitializer::class.java)) {
                try {
                    val enabled: AtomicBoolean = FeatureInitializer.enabled
                    if (!enabled.get()) {
                        // The flag is set before initialize runs, so a later run skips
                        // initialization even if this one throws.
                        enabled.set(true)
                        FeatureInitializer.INSTANCE.initialize()
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(FeatureInitializer::class.java, e)
                }
            }
            24 -> if (!CrashGuard.isDisabled(ProcessStateChecker::class.java)) {
                try {
                    // "activity" is the ACTIVITY_SERVICE name. A wrong cast raises an Exception,
                    // which the empty handler below ignores.
                    val service = m_2.a().getSystemService("activity")
                    ProcessStateChecker.check(service as ActivityManager)
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    CrashGuard.handle(ProcessStateChecker::class.java, e)
                }
            }
            25 -> {
                val listener: ConnectionListener? = ConnectionRegistry.listener
                // Nothing happens when no listener is registered.
                listener?.onConnectSuccess()
            }
            26 -> {
                val listener: ConnectionListener? = ConnectionRegistry.listener
                listener?.onConnectSuccess()
            }
            27 -> a7_2.c()
            28 -> AFj1sSDK.a()
            else -> com.facebook.appevents.c_2.a()
        }
    }
}
