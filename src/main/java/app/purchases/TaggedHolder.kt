/*
 * Packs many unrelated roles into one class: the integer kind picks the role an instance plays,
 * and the untyped slots first and second hold that role's collaborators. Each constructor or
 * factory fixes the kind and fills the slots. Each interface method then casts the slots to the
 * types its role needs, so calling a method on an instance built for another kind fails with a
 * cast error. The roles shown include a MediaCodec facade with loudness tracking (kind 6), a
 * stream source factory (kind 1), day-scoped preferences (kind 12), executor re-posting of network
 * callbacks, publishing of fetched crash-reporting settings, and native ad callbacks that log
 * analytics and, for kinds 7 and 8, post UI work for the home screen.
 */
package app.purchases

import abort.AbortException
import ads.NativeAdCallbacks
import app.ads.NativeAdPreloader as NativeAdLoader
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding as RootBinding
import bytes.ByteOptions
import bytes.ByteQueue
import bytes.Bytes
import callables.SettingsCallable
import codec.CodecAdapter
import codec.FrameRenderedBridge
import collections.CompactCollection
import com.funsol.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.ui.actions.HomeFragment2 as HomeFragment
import conditions.Condition
import ads.nativead.AdAnalytics
import app.ui.actions.HomeFragment2 as AdHostScreen
import core.FlowHandle
import core.QueryHolder
import crash.WorkerHolder
import crashsettings.SettingsCache
import crashsettings.SettingsRequest
import decoder.CryptoHolder
import dispatch.CallbackRunnable
import events.EventRunnable
import androidx.media3.extractor.DiscardingTrackOutput as DiscardingTrackSink
import androidx.media3.extractor.TrackOutput as TrackSink
import flow.AbortingCollector
import flow.DataCollector
import flow.DataFlow
import http.ExecutorCall
import http.RemoteCall
import http.RemoteResponse
import http.ResponseCallback
import io.Closer
import app.ui.actions.NativeAdBinder as AdRunnable
import json.JsonEscapes
import android.content.Context as AdContainer
import loudness.LoudnessHelper
import media.PlaybackEvent
import org.json.JSONObject
import parsing.SettingsParser
import playback.PlaybackListener
import prefs.StringPreference
import androidx.media3.exoplayer.source.SampleQueue as SampleStore
import settings.SettingsController
import streaming.ContextStreamSource
import streaming.SourceFactory
import streaming.StreamSource
import streaming.UpstreamSourceFactory
import app.ui.actions.HomeAdHandler as HomeFragmentRunnable
import app.ui.actions.NativeAdBinder as NativeAdRunnable
import app.ui.actions.HomeAdHandler as ScreenRunnable
import ui.LoadingViews
import app.locale.UiHelpers
import app.ads.NativeAdCallback
import util.MediaUtil
import util.Platform
import video.FrameListener
import java.io.FileWriter
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Two-slot holder whose behavior depends on [kind].
 *
 * Kind-specific secondary constructors enable special-case behaviors.
 */
class TaggedHolder(
    /** Discriminator selecting the specialized behavior. */
    @JvmField val kind: Int,
    /** First slot. */
    @JvmField var first: Any?,
    /** Second slot. */
    @JvmField var second: Any?,
) : SourceFactory, RootBinding, CodecAdapter, NativeAdCallbacks, NativeAdCallback, ResponseCallback, f_2,
    SuccessContinuation<Any?, Any?>, DataFlow {

    /**
     * Leaves both slots null; the factory createCropOptions uses this form and fills the slots
     * itself afterward.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * The single value goes into first and second stays null.
     */
    constructor(value: Any?, kind: Int) : this(kind, value, null)

    /**
     * The parameter order differs from the primary constructor: second is passed before first, and
     * each is routed to its own slot by name.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Int) : this(kind, first, second)

    // Kind 0: database and its query holder
    constructor(db: PurchaseDatabase_Impl) : this(0, db, QueryHolder(db, 7))

    // Kind 21: used for Messenger/IMessenger compatibility shim
    @Throws(RemoteException::class)
    constructor(target: IBinder) : this(21, null, null) {
        // interfaceDescriptor is read from the remote binder, so this call can throw
        // RemoteException, which the constructor declares.
        val d = target.interfaceDescriptor
        // Objects.equals tolerates a null descriptor. Exactly one slot is set on success: first
        // for the platform Messenger, second for the compat wrapper. Any other descriptor is
        // logged and rejected with RemoteException, so no half-built holder escapes.
        if (Objects.equals(d, "android.os.IMessenger")) this.first = Messenger(target)
        else if (Objects.equals(d, "com.google.android.gms.iid.IMessengerCompat")) this.second = zzd(target)
        else { android.util.Log.w("MessengerIpcClient", "Invalid interface descriptor: $d"); throw RemoteException() }
    }

    /**
     * Factories for kinds whose slots need more setup than a constructor call.
     */
    companion object {
        // Kind 22: wrapper around Intent and Bundle pair
        @JvmStatic
        fun createCropOptions(inputUri: Uri?, outputUri: Uri?): TaggedHolder {
            // The Intent goes in first and the Bundle in second; the Bundle is filled after being
            // stored, which works because the slot holds the same object.
            val h = TaggedHolder(22, false)
            h.first = Intent()
            val b = android.os.Bundle()
            h.second = b
            // The input and output URIs are stored under fixed crop-library keys, so a reader of
            // this Bundle must use the same key strings.
            b.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
            b.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
            return h
        }

        // Kind 17: holds the names and their JSON-quoted byte forms
        @JvmStatic
        fun optionsOf(vararg packages: String): TaggedHolder {
            // IOException from the byte queue writes is turned into AssertionError, so callers
            // never see a checked exception.
            try {
                val queries = arrayOfNulls<Bytes>(packages.size)
                val buffer = ByteQueue()
                for (i in packages.indices) {
                    val pkg = packages[i]
                    val escapes = JsonEscapes.replacements
                    // Each name is wrapped in double quotes and escaped in place. Unchanged
                    // characters are copied in runs, not one by one, with last marking the start
                    // of the pending run.
                    buffer.writeByte('"'.code)
                    var last = 0
                    val len = pkg.length
                    for (idx in 0 until len) {
                        val c = pkg[idx]
                        val replacement = when {
                            // ASCII characters use the JsonEscapes table; a null entry means no
                            // escape is needed, and continue keeps the character in the pending
                            // run. U+2028 and U+2029 are escaped because JavaScript treats them as
                            // line terminators. Every other character is copied as is.
                            c.code < 128 -> escapes[c.code] ?: continue
                            c == '\u2028' -> "\\u2028"
                            c == '\u2029' -> "\\u2029"
                            else -> continue
                        }
                        // Flushes the unescaped run before the replacement. For a name with no
                        // escaped characters, last stays 0, this line never runs, and the final
                        // range write copies the whole name.
                        if (last < idx) buffer.writeUtf8Range(last, idx, pkg)
                        buffer.writeUtf8(replacement)
                        last = idx + 1
                    }
                    if (last < len) buffer.writeUtf8Range(last, len, pkg)
                    buffer.writeByte('"'.code)
                    // One byte is read off before readBytes takes buffer.size, so the stored form
                    // is one byte shorter than what was written for this name. The queue is
                    // drained each pass, so the next name starts from an empty buffer.
                    buffer.readByte()
                    queries[i] = buffer.readBytes(buffer.size)
                }
                // The vararg array is cloned so the holder's copy of the names is separate from
                // the array the caller passed in.
                val names = packages.clone()
                val optionCount = ByteOptions.count
                return TaggedHolder(17, names, android.support.v4.media.session.a_2.t(queries))
            } catch (e: IOException) { throw AssertionError(e) }
        }
    }

    /**
     * Valid only when first holds the LinearLayout of a view-binding role.
     */
    override fun getRoot(): android.view.View = first as LinearLayout

    // Kind 13: two counters; other kinds: a reference and a collection
    constructor(kind: Int) : this(kind, null, null) {
        // Kind 13 gets two AtomicIntegers. Every other kind gets an empty AtomicReference in first
        // and a CompactCollection of size 0 in second.
        if (kind != 13) {
            this.first = java.util.concurrent.atomic.AtomicReference<Any?>()
            this.second = CompactCollection(0)
        } else {
            this.first = AtomicInteger()
            this.second = AtomicInteger()
        }
    }

    // Kind 12: the daily-reset preferences; other kinds hold the context
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        // For kind 12, both preferences share one private preferences file. resetIfNewDay runs
        // right away, so stale per-day data from an earlier day is cleared before any caller reads
        // it.
        if (kind != 12) {
            this.first = context
        } else {
            val c = context.applicationContext.getSharedPreferences("fiverocks", Context.MODE_PRIVATE)
            this.first = StringPreference(c, "noMoreToday.date")
            this.second = StringPreference(c, "noMoreToday.actionIds")
            resetIfNewDay()
        }
    }

    // Kind 1: Used to hold applicationContext and the upstream source factory
    constructor(context: Context, upstreamFactory: UpstreamSourceFactory) : this(1, context.applicationContext, upstreamFactory)

    // Kind 6: Used to hold MediaCodec and its loudness helper
    constructor(codec: MediaCodec, loudness: LoudnessHelper?) : this(6, codec, loudness) {
        // Attach MediaCodec to LoudnessCodecController if supported and available
        if (Platform.sdkInt >= 35 && loudness != null) {
            val c = loudness.controller as LoudnessCodecController?
            if (c == null || c.addMediaCodec(codec)) {
                @Suppress("UNCHECKED_CAST")
                val added = (loudness.codecs as HashSet<MediaCodec>).add(codec)
                MediaUtil.checkState(added)
            }
        }
    }

    // Kind 11: handler paired with a playback listener
    constructor(handler: Handler?, listener: PlaybackListener?) : this(11, if (listener != null) handler!! else null, listener)

    // Kind 18: Animator-only holder
    constructor(animator: Animator) : this(18, null, animator)

    /**
     * Requires first and second to hold the StringPreference pair set up by the kind 12
     * constructor.
     */
    fun resetIfNewDay() {
        val savedAd = first as StringPreference
        val savedDate = savedAd.get()
        // A null saved date means nothing was recorded, so both preferences are left as they are.
        if (savedDate == null) return
        // Today's date is formatted in the default locale as year-month-day and compared as a
        // string. If it differs from the saved one, the date and the stored action ids are both
        // cleared; on the same day nothing changes.
        if (SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) != savedDate) {
            savedAd.set(null)
            (second as StringPreference).set(null)
        }
    }

    /**
     * first is an IntArray of track types and second is a parallel array of sample queues. For
     * types [1, 2] and trackType 2, the match at index 1 returns the second queue.
     */
    fun trackSinkFor(trackType: Int): TrackSink {
        val trackTypes = first as IntArray
        for (i in trackTypes.indices) {
            @Suppress("UNCHECKED_CAST")
            if (trackType == trackTypes[i]) return (second as Array<SampleStore>)[i]
        }
        // An unmatched type is logged and given a discarding sink, so its samples are dropped
        // instead of stopping extraction.
        MediaUtil.logWarning("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return DiscardingTrackSink()
    }

    /**
     * For kind 11, first is null only when the listener was null, because the constructor forces a
     * non-null handler whenever a listener is given. The safe call therefore posts only for
     * holders that have a listener.
     */
    fun dispatchEvent(rendererState: PlaybackEvent?) { (first as Handler?)?.post(EventRunnable(20, this, rendererState)) }

    // Kind 6 overrides: MediaCodec facade
    override fun queueSecureInputBuffer(index: Int, info: CryptoHolder, pts: Long, flags: Int) {
        // Encrypted input always starts at offset 0 of the buffer, using the framework crypto info
        // taken from the holder.
        val cryptoInfo = info.frameworkCryptoInfo
        (first as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, pts, flags)
    }
    override fun setParameters(params: android.os.Bundle?) { (first as MediaCodec).setParameters(params) }
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, pts: Long) { (first as MediaCodec).queueInputBuffer(index, 0, size, pts, flags) }
    override fun currentOutputFormat(): MediaFormat = (first as MediaCodec).outputFormat
    override fun detachOutputSurface() { (first as MediaCodec).detachOutputSurface() }
    override fun flush() { (first as MediaCodec).flush() }
    /**
     * The bridge adapts the codec's frame-rendered callback to the given listener, and the handler
     * chooses the thread it is delivered on.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener?, handler: Handler?) {
        val bridge = FrameRenderedBridge(this, listener, 1)
        (first as MediaCodec).setOnFrameRenderedListener(bridge, handler)
    }
    override fun setVideoScalingMode(mode: Int) { (first as MediaCodec).setVideoScalingMode(mode) }
    /**
     * first must hold the zzg and second the String key. The object returned by c() gets child
     * under that key through f, has the key put into d with true, and is returned.
     */
    override fun j(child: zzao?): zzg {
        val copy = (first as zzg).c()
        val key = second as String
        copy.f(key, child)
        copy.d.put(key, true)
        return copy
    }
    override fun getInputBuffer(index: Int): ByteBuffer? = (first as MediaCodec).getInputBuffer(index)
    override fun getOutputBuffer(index: Int): ByteBuffer? = (first as MediaCodec).getOutputBuffer(index)
    override fun setOutputSurface(device: Surface) { (first as MediaCodec).setOutputSurface(device) }
    override fun releaseOutputBuffer(index: Int) { (first as MediaCodec).releaseOutputBuffer(index, false) }
    override fun renderOutputBuffer(index: Int, renderTimeNs: Long) { (first as MediaCodec).releaseOutputBuffer(index, renderTimeNs) }
    /**
     * A timeout of 0 returns at once, with a negative index when no input buffer is free.
     */
    override fun dequeueInputBufferIndex(): Int = (first as MediaCodec).dequeueInputBuffer(0)
    /**
     * Codes other than -3, such as try-again or format-changed, are returned for the caller to
     * handle.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        // Skip the deprecated "output buffers changed" result
        do {
            index = (first as MediaCodec).dequeueOutputBuffer(info, 0)
        } while (index == -3)
        return index
    }
    /**
     * stop() is called only on API levels 30 through 32. The finally block makes sure the codec is
     * removed from loudness tracking and released even if stop throws, and unregistering comes
     * before release.
     */
    override fun release() {
        val loudness = second as LoudnessHelper?
        val codec = first as MediaCodec
        try {
            if (Platform.sdkInt >= 30 && Platform.sdkInt < 33) codec.stop()
        } finally {
            if (Platform.sdkInt >= 35 && loudness != null) loudness.unregister(codec)
            codec.release()
        }
    }

    /**
     * Each call makes a fresh upstream source and wraps it with the stored application context.
     */
    override fun createSource(): StreamSource {
        val resolver = (second as UpstreamSourceFactory).createSource()
        return ContextStreamSource(first as Context, resolver)
    }

    /**
     * Both callbacks are re-posted onto the executor of the ExecutorCall in second, and the
     * ResponseCallback in first receives them there. The trailing 4 and 3 select the failure and
     * response paths of CallbackRunnable.
     */
    override fun onFailure(type: RemoteCall?, output: Throwable?) { (second as ExecutorCall).executor.execute(CallbackRunnable(this, first as ResponseCallback, output, 4)) }
    override fun onResponse(type: RemoteCall?, output: RemoteResponse?) { (second as ExecutorCall).executor.execute(CallbackRunnable(this, first as ResponseCallback, output, 3)) }

    // Ad callbacks forward to analytics
    override fun onDetailNativeLoaded(view: NativeAd?) { AdAnalytics.logDetailLoaded() }
    override fun onListNativeFailed(adError: String?) { AdAnalytics.logListFailed(adError) }
    override fun onOverlayNativeLoaded(view: NativeAd?) { AdAnalytics.logOverlayLoaded() }
    override fun onFeedNativeFailed(view: String?) { AdAnalytics.logFeedFailed(view) }
    override fun onTopNativeFailed(adError: String?) { AdAnalytics.logTopFailed(adError) }
    override fun onOverlayNativeFailed(adError: String?) { AdAnalytics.logOverlayFailed(adError) }
    override fun onHomeNativeFailed(adError: String?) {
        // Kind 8 also posts the home handler in mode 7 on the UI thread after logging; other kinds
        // only log.
        when (kind) {
            8 -> {
                AdAnalytics.logHomeFailed(adError)
                UiHelpers.runOnUi(HomeFragmentRunnable(first as HomeFragment, 7))
            }
            else -> AdAnalytics.logHomeFailed(adError)
        }
    }
    override fun onCachedNativeLoaded(view: NativeAd?) {
        // Kind 8 only logs. Other kinds post the ad binder with view!!, so a null ad throws here,
        // and then clear the preloader's genericNativeAd. The posted binder already holds the ad
        // reference when the field is cleared.
        when (kind) {
            8 -> AdAnalytics.logCachedLoaded()
            else -> {
                AdAnalytics.logCachedLoaded()
                UiHelpers.runOnUi(AdRunnable(view!!, second as AdContainer, first as AdHostScreen, 5))
                NativeAdLoader.genericNativeAd = null
            }
        }
    }
    override fun onCachedNativeFailed(adError: String?) {
        when (kind) {
            8 -> AdAnalytics.logCachedFailed(adError)
            else -> {
                AdAnalytics.logCachedFailed(adError)
                // Mode 1 of the home handler is posted on the UI thread after a cached-ad failure
                // for non-8 kinds.
                UiHelpers.runOnUi(ScreenRunnable(first as AdHostScreen, 1))
            }
        }
    }
    override fun onHomeNativeLoaded(view: NativeAd?) {
        when (kind) {
            // Before binding the ad in mode 0, kind 8 hides both loading views and stops the
            // shared handle, each only if it is currently set.
            8 -> {
                AdAnalytics.logHomeLoaded()
                val presenter = LoadingViews.loader
                presenter?.hide()

                val config = LoadingViews.handle
                config?.stop()

                val updater = LoadingViews.extraLoader
                updater?.hide()

                UiHelpers.runOnUi(
                    NativeAdRunnable(
                        view!!,
                        second as AdContainer,
                        first as HomeFragment,
                        0
                    )
                )
            }
            else -> AdAnalytics.logHomeLoaded()
        }
    }
    override fun onFeedNativeLoaded(inputBuffer: NativeAd?) { AdAnalytics.logFeedLoaded() }
    override fun onBottomNativeLoaded(view: NativeAd?) { AdAnalytics.logBottomLoaded() }
    override fun onTopNativeLoaded(view: NativeAd?) { AdAnalytics.logTopLoaded() }
    override fun onDetailNativeFailed(adError: String?) { AdAnalytics.logDetailFailed(adError) }
    override fun onInlineNativeLoaded(view: NativeAd?) { AdAnalytics.logInlineLoaded() }
    override fun onInlineNativeFailed(view: String?) { AdAnalytics.logInlineFailed(view) }
    override fun onDialogNativeFailed(index: String?) { AdAnalytics.logDialogFailed(index) }
    override fun onBottomNativeFailed(view: String?) { AdAnalytics.logBottomFailed(view) }
    override fun onListNativeLoaded(view: NativeAd?) { AdAnalytics.logListLoaded() }
    override fun onDialogNativeLoaded(view: NativeAd?) { AdAnalytics.logDialogLoaded() }

    // Collects the wrapped flow until the aborting collector stops it
    override suspend fun collect(collector: DataCollector) {
        val aborting = AbortingCollector(second as Condition, collector)
        try {
            (first as FlowHandle).collect(aborting)
        } catch (e: AbortException) {
            if (e.owner !== aborting) throw e
        }
    }

    // Async callback bridge
    override fun then(resultObj: Any?): Task<Any?> {
        val progress = (first as WorkerHolder)
        val settings = (progress.worker.executor.submit(SettingsCallable(this, 5)).get() as JSONObject?) ?: return Tasks.forResult(null)
        val fh = (second as SettingsController)
        val bundle = (fh.parser as SettingsParser).parse(settings)
        val n = bundle.expiresAt
        val cache = fh.cache as SettingsCache
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
        var w: FileWriter? = null
        try {
            // expires_at from the parsed bundle is added to the JSON before writing, so the cache
            // file carries the expiry. Write failures are only logged and the steps after this
            // block still run.
            settings.put("expires_at", n)
            w = FileWriter(cache.file)
            w.write(settings.toString())
            w.flush()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
        } finally {
            // closeQuietly is also reached when the FileWriter constructor threw and w is still
            // null.
            Closer.closeQuietly(w, "Failed to close settings writer.")
        }
        SettingsController.logSettings("Loaded settings: ", settings)
        val iid = (fh.request as SettingsRequest).instanceId
        val prefs = (fh.context as Context).getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
        // The instance id used for this request is saved, after the cache write, in the shared
        // preferences.
        prefs.edit().putString("existing_instance_identifier", iid).apply()
        @Suppress("UNCHECKED_CAST")
        (fh.settings as AtomicReference<Any?>).set(bundle)
        @Suppress("UNCHECKED_CAST")
        (fh.settingsTask as AtomicReference<TaskCompletionSource<Any?>>).get().trySetResult(bundle)
        return Tasks.forResult(null)
    }

    // The home holders (kinds 7 and 8, set by HomeAdHandler before it preloads the generic ad) hear the generic slot:
    // kind 8 shows the ad through its home branch, kind 7 through its cached branch. The other slots are not theirs.
    override fun onGenericAdLoaded(ad: NativeAd?) = if (kind == 8) onHomeNativeLoaded(ad) else onCachedNativeLoaded(ad)
    /**
     * Failures follow the same split: kind 8 goes through onHomeNativeFailed, which posts handler
     * mode 7, and other kinds go through onCachedNativeFailed, which posts mode 1.
     */
    override fun onGenericAdFailed(message: String?) = if (kind == 8) onHomeNativeFailed(message) else onCachedNativeFailed(message)
}
