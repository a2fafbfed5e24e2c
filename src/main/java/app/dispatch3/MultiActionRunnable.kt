/*
 * Packs up to four untyped values with an integer selector, so that one Runnable class can carry
 * many different deferred calls. When it runs, it casts target, input, key and extra to the types
 * the chosen branch expects and hands them on. The secondary constructors only reorder their
 * parameters into the four shared fields, so the constructor used and the id given must match the
 * casts in run. Branches 4, 5, 7, 11 and 12 hold their own logic for reflective billing queries,
 * audio track release, event prediction and metadata writes. Every other branch forwards to a
 * method of another class. A wrong field type shows up only when run executes, as a cast failure,
 * not at construction.
 */
package app.dispatch3

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import audio.AudioTrackConfig
import audio.AudioTrackSink
import billing.BillingClientWrapper
import billing.BillingInvocationHandler
import billing.BillingReflection
import billing.ProductBillingClientWrapper
import billing.SkuType
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.M_2
import com.google.android.ump.FormError
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.G6_2
import com.inmobi.media.S7_2
import com.inmobi.media.f5_2
import com.inmobi.media.h_2
import com.inmobi.media.hd
import com.inmobi.media.id
import com.inmobi.media.z6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.bt
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.ts
import com.ironsource.vs
import com.my.target.rb
import com.my.target.u5_2
import com.my.target.z2_2
import com.my.tracker.obfuscated.b3_2
import com.my.tracker.obfuscated.q2_2
import com.my.tracker.obfuscated.w1_2
import com.my.tracker.obfuscated.y2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import common.CloseUtils
import crash.CrashReporter
import metadata.FreeTrialBinding
import ml.ModelManager
import ml.ModelTask
import persistence.MetadataFileStore
import persistence.MetadataJsonObject
import playback.AudioEventListener
import suggestions.FeatureExtractor
import suggestions.PredictionHistory
import suggestions.SuggestedEventClickListener
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

/**
 * Runs one of several deferred actions, selected by [id], on the stored arguments.
 */
class MultiActionRunnable(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val input: Any?,
    @JvmField val key: Any?,
    @JvmField val extra: Any?
) : Runnable {

    // Same fields as the primary constructor, with key and input given in swapped order; the flag only
    // tells this overload apart.
    constructor(id: Int, target: Any?, key: Any?, input: Any?, extra: Any?, flag: Boolean) :
        this(id, target, input, key, extra)

    /**
     * The Context parameter is stored as input. The id passed must therefore be one whose branch
     * casts input to Context, such as 0, 3, 9, 10, 24, 26 or 27.
     */
    constructor(context: Context?, target: Any?, key: Any?, extra: Any?, id: Int) :
        this(id, target, context, key, extra)

    /**
     * Same field order as the primary constructor except that id moves last; key is typed as
     * String here.
     */
    constructor(target: Any?, input: Any?, extra: Any?, key: String?, id: Int) :
        this(id, target, input, key, extra)

    /**
     * Context comes last in the parameter list but is stored as input, and key is stored as key.
     */
    constructor(target: Any?, key: String?, extra: Any?, context: Context?, id: Int) :
        this(id, target, context, key, extra)

    /**
     * extra is typed Comparable, which a String satisfies, so this fits branches that cast extra
     * to String.
     */
    constructor(key: String?, target: Any?, input: Any?, extra: Comparable<*>?, id: Int) :
        this(id, target, input, key, extra)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // No id is rejected: any value outside 0 to 27, including a negative one, runs the else
        // branch as a PersonalizeApiClient call.
        when (id) {
            0 -> {
                val text = key as String?
                val listener = extra as z6?
                G6_2.a(target as G6_2?, input as Context?, text, listener)
            }
            1 -> {
                // Argument order differs from field order here: key is passed before target.
                val json = input as JSONObject?
                val value = extra as String?
                S7_2.a(key as String?, target as S7_2?, json, value)
            }
            2 -> {
                val request = key as id?
                val listener = extra as f5_2?
                hd.b(target as h_2?, input as AdConfig?, request, listener)
            }
            3 -> {
                val accountId = key as String?
                val consent = extra as JSONObject?
                InMobiSdk.a(input as Context?, target as SdkInitializationListener?, accountId, consent)
            }
            4 -> {
                // These casts are non-null and sit outside the crash guard, so a null or mistyped
                // field makes run throw before anything is reported.
                val wrapper = target as BillingClientWrapper
                val completionHandler = input as Runnable
                val skuType = key as SkuType
                val skuIds = extra as ArrayList<String>
                // While CrashReporter.isCrashing reports the wrapper class, the query is skipped.
                // Any Throwable raised inside is passed to handleThrowable for that same class and
                // not rethrown.
                if (!CrashReporter.isCrashing(BillingClientWrapper::class.java)) {
                    try {
                        // The proxy implements the wrapper's listener interface and goes in as the
                        // last argument of the reflective call. Calls on that interface therefore
                        // land in BillingInvocationHandler, which holds the wrapper and the
                        // completion Runnable.
                        val listenerProxy = Proxy.newProxyInstance(
                            wrapper.listenerInterface.classLoader,
                            arrayOf(wrapper.listenerInterface),
                            BillingInvocationHandler(wrapper, completionHandler)
                        )
                        val params = wrapper.paramsFactory.create(skuType, skuIds)
                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        var client: Any? = null
                        // Reading the client has its own guard keyed on the wrapper instance. If
                        // that instance is flagged or the read throws, client stays null and
                        // invokeMethod is still called with the null receiver.
                        if (!CrashReporter.isCrashing(wrapper)) {
                            try {
                                client = wrapper.client
                            } catch (t: Throwable) {
                                CrashReporter.handleThrowable(wrapper, t)
                            }
                        }
                        BillingReflection.invokeMethod(clientClass, client, queryMethod, params, listenerProxy)
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(BillingClientWrapper::class.java, t)
                    }
                }
            }
            5 -> {
                val wrapper = target as ProductBillingClientWrapper
                val completionHandler = input as Runnable
                val productType = key as SkuType
                val productIds = extra as ArrayList<String>
                if (!CrashReporter.isCrashing(ProductBillingClientWrapper::class.java)) {
                    try {
                        // Unlike branch 4, the handler receives the completion Runnable wrapped in
                        // a one-element array.
                        val listenerProxy = Proxy.newProxyInstance(
                            wrapper.listenerInterface.classLoader,
                            arrayOf(wrapper.listenerInterface),
                            BillingInvocationHandler(wrapper, arrayOf<Any?>(completionHandler))
                        )
                        val params = wrapper.createParams(productType, productIds)
                        // A null from createParams skips the reflective call entirely, so the
                        // proxy is never handed to the client and no callback can arrive through
                        // it.
                        if (params != null) {
                            val clientClass = wrapper.clientClass
                            val queryMethod = wrapper.queryMethod
                            var client: Any? = null
                            if (!CrashReporter.isCrashing(wrapper)) {
                                try {
                                    client = wrapper.client
                                } catch (t: Throwable) {
                                    CrashReporter.handleThrowable(wrapper, t)
                                }
                            }
                            BillingReflection.invokeMethod(clientClass, client, queryMethod, params, listenerProxy)
                        }
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(ProductBillingClientWrapper::class.java, t)
                    }
                }
            }
            // Argument order differs from field order: extra is passed before key.
            6 -> IronSourceNativeAdAdapter.a(
                target as IronSourceNativeAdAdapter?,
                input as JSONObject?,
                extra as NativeAdSmashListener?,
                key as String?
            )
            7 -> {
                val audioTrack = target as AudioTrack
                val listener = input as AudioEventListener?
                val handler = key as Handler?
                val config = extra as AudioTrackConfig?
                // Releases the track, then notifies the listener and shuts the shared release executor
                // down once no other release is pending.
                try {
                    // flush drops any audio still queued before release. The finally block runs
                    // even when flush or release throws, so the pending count is always
                    // decremented.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // handler is dereferenced only when a listener is set, and handler!! throws in
                    // that case if it is null. Notification is skipped once the handler's looper
                    // thread is no longer alive.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(PairedActionRunnable(24, listener, config))
                    }
                    // The decrement and the shutdown share releaseLock, so two releases finishing
                    // together cannot both miss zero. For example, with a count of 2 the first run
                    // leaves 1 and only the second shuts down and clears the executor.
                    synchronized(AudioTrackSink.releaseLock) {
                        if (--AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown()
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }
            8 -> LevelPlayNativeAd.b(
                target as LevelPlayNativeAd?,
                input as AdapterNativeAdData?,
                key as AdapterNativeAdViewBinder?,
                extra as AdInfo?
            )
            // Fields are passed as target, key, extra and then input.
            9 -> rb.b(target as rb?, key as String?, extra as u5_2.a_2?, input as Context?)
            10 -> {
                val callback = extra as u5_2.a_2?
                val context = input as Context?
                (target as z2_2).a(key as String?, callback, context)
            }
            11 -> {
                val viewData = target as JSONObject
                val buttonText = key as String
                val listener = input as SuggestedEventClickListener
                val pathId = extra as String
                if (!CrashReporter.isCrashing(SuggestedEventClickListener::class.java)) {
                    try {
                        // The inner catch swallows any Exception from feature extraction or
                        // prediction. Only non-Exception Throwables, such as Errors, reach the
                        // outer handler and CrashReporter.
                        try {
                            val appName = M_2.m(com.facebook.m_2.a()).lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)
                            val textFeature = FeatureExtractor.getTextFeature(buttonText, listener.screenName, appName)
                            // No prediction is attempted when dense features cannot be built, so
                            // nothing is recorded in the history for that path.
                            if (denseFeatures != null) {
                                // The model gets a batch of exactly one dense and one text
                                // feature, which is why only predictions[0] is read as this view's
                                // result.
                                val predictions = ModelManager.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    val predictedEvent = predictions[0]
                                    PredictionHistory.addPrediction(pathId, predictedEvent)
                                    // Every prediction, including "other", is stored under pathId,
                                    // but only a non-"other" event is passed to
                                    // handlePredictedEvent.
                                    if (predictedEvent != "other") {
                                        val handledViews = SuggestedEventClickListener.handledViews
                                        FeatureExtractor.handlePredictedEvent(predictedEvent, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // a failed prediction is ignored
                        }
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(SuggestedEventClickListener::class.java, t)
                    }
                }
            }
            12 -> {
                val binding = target as FreeTrialBinding
                val reference = (binding.userIdReference as AtomicMarkableReference<*>).reference as String?
                val sessionId = key as String?
                val store = binding.metadataStore as MetadataFileStore
                // The user-data file is written only when the reference holds a non-null user id.
                // It contains one JSON object with a single userId key, written in
                // MetadataFileStore.CHARSET.
                if (reference != null) {
                    val userId = (binding.userIdReference as AtomicMarkableReference<*>).reference as String?
                    val file: File = store.fileStore.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    try {
                        val json: JSONObject = MetadataJsonObject()
                        json.put("userId", userId)
                        val content = json.toString()
                        // FileOutputStream opened this way truncates an existing file, so each run
                        // replaces the session's user data rather than appending to it.
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), MetadataFileStore.CHARSET))
                        writer.write(content)
                        writer.flush()
                    } catch (e: Exception) {
                        // A failed write is only logged, so the key and list data below are still
                        // written.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        // Runs whether or not the write succeeded; writer is still null if opening
                        // the file threw.
                        CloseUtils.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }
                // input and extra are cast non-null, so a null map or list throws here after the
                // user file step has already run.
                val keys = input as Map<String, String>
                // Empty maps and lists are skipped, so no key or list data is written for them.
                if (keys.isNotEmpty()) {
                    store.writeKeyData(sessionId, keys, false)
                }
                val entries = extra as List<Any?>
                if (entries.isNotEmpty()) {
                    store.writeListData(sessionId, entries)
                }
            }
            13 -> a1_2.b(
                target as a1_2?,
                input as com.applovin.impl.adview.a_2?,
                extra as Activity?,
                key as String?
            )
            14 -> {
                val presenter = target as h2_2?
                val container = input as ViewGroup?
                h2_2.e(presenter, key as Activity?, extra as AppLovinFullscreenAdViewObserver?, container)
            }
            // Every branch passes the fields by position, so changing the order of this call's
            // parameters requires changing the constructor call that builds this id.
            15 -> com.applovin.impl.i_2.a(
                target as com.applovin.impl.i_2?,
                input as com.applovin.impl.i_2.b_2?,
                key as String?,
                extra as String?
            )
            16 -> l2_2.r(
                target as AppLovinAdViewEventListener?,
                input as AppLovinAd?,
                key as AppLovinAdView?,
                extra as AppLovinAdViewDisplayErrorCode?
            )
            // Here key goes to the Activity parameter and input to the Context parameter, the
            // reverse of their field order.
            17 -> MaxFullscreenAdImpl.g(
                target as MaxFullscreenAdImpl?,
                key as Activity?,
                input as Context?,
                extra as com.applovin.impl.h_2?
            )
            18 -> MaxFullscreenAdImpl.d(
                target as MaxFullscreenAdImpl?,
                key as String?,
                input as String?,
                extra as Activity?
            )
            19 -> {
                val consentFlow = target as com.applovin.impl.privacy.cmp.a_2?
                val formError = input as FormError?
                com.applovin.impl.privacy.cmp.a_2.g(
                    key as com.applovin.impl.g0_2?,
                    extra as com.applovin.impl.privacy.cmp.a_2.a_3?,
                    consentFlow,
                    formError
                )
            }
            20 -> {
                val parameters = input as Map<String, Any?>?
                EventServiceImpl.b(target as EventServiceImpl?, key as String?, parameters, extra as Map<String, Any?>?)
            }
            21 -> com.applovin.impl.sdk.c_2.b(
                target as com.applovin.impl.sdk.c_2?,
                input as File?,
                key as com.applovin.impl.sdk.c_2.c_3?,
                extra as com.applovin.impl.sdk.c_2.a_2?
            )
            22 -> {
                // key is passed first, ahead of the sdk object taken from target.
                val imageView = input as ImageView?
                val uri = extra as Uri?
                val sdk = target as com.applovin.impl.sdk.k_2?
                ImageViewUtils.e(key as String?, sdk, imageView, uri)
            }
            23 -> {
                val request = input as y1_2?
                z1_2.a(target as z1_2?, key as String?, request, extra as JSONObject?)
            }
            24 -> {
                // The same call receives one Context from input and another from extra.
                val context = input as Context?
                bt.h(target as ts?, context, key as vs?, extra as Context?)
            }
            25 -> com.my.tracker.obfuscated.l2_2.a(
                target as com.my.tracker.obfuscated.l2_2?,
                input as q2_2?,
                key as Boolean?,
                extra as b3_2?
            )
            // target must hold an ArrayList, or be null, for this branch.
            26 -> com.my.tracker.obfuscated.m0_2.g(
                target as ArrayList<Any?>?,
                key as String?,
                extra as com.my.tracker.obfuscated.m0_2.b_2?,
                input as Context?
            )
            // input is passed first, ahead of target.
            27 -> com.my.tracker.obfuscated.w0_2.b(
                input as Context?,
                target as y2_2?,
                key as com.my.tracker.obfuscated.e0?,
                extra as w1_2?
            )
            else -> PersonalizeApiClient.a(
                target as PersonalizeApiClient?,
                input as PersonalizeApiClient.OnCompleteListener?,
                extra as PersonalizeRequest?,
                key as String?
            )
        }
    }
}
