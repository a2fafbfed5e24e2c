/*
 * An adapter that implements many unrelated callback interfaces and forwards each event to the
 * single object held in target. The constructor that is used decides what target is. Each callback
 * casts target to the type it needs, so an instance only works with the callbacks that match its
 * target; any other call throws ClassCastException. The busiest paths are the manifest load
 * callbacks: they report load events, choose a retry delay, reject stale dynamic manifests, and
 * settle the clock offset before the manifest is processed. The hover callbacks are tied together
 * by a delayed runnable. Hover enter posts it with the menu as its token, and hover exit removes
 * it by that same token.
 */
package app.adapters

import crashreports.ReportsTask as AdCallback
import analytics.AnalyticsConnectorImpl
import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.work.impl.WorkDatabase
import app.measurement.tasks.AdLoadCallback
import app.measurement.tasks.AppEventListener
import app.support.Encodings
import app.support.StreamUtils
import app.adapters.SdkTaskRunner as TaskRunner
import audio.PlayerEventRunnable
import audio.PlayerHolder
import callbacks.AppSetIdCallback
import callbacks.VideoSizeRunnable
import collectors.CollectorAdapter
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.a_2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzji
import com.google.android.gms.measurement.internal.zzjl
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import compat.ActivityDelegate
import content.TrimPathContent
import crashlytics.AnalyticsEventReceiver
import crashreports.CrashReportController
import dash.DashSource
import dash.IsoTimeParser
import dash.StaleManifestException
import datasource.NetworkException
import datasource.RetryableException
import events.ListenerEventRunnable
import flow.NavigatorHandle
import flow.ValueCollector
import app.fonts.FontApplier
import http.ApiResponse
import http.Call
import http.ResponseCallback
import http.ResponseFuture
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import locks.Lock2
import logging.DotsIndicatorAttacher
import manifest.Manifest
import media.ExceptionHolder
import media.PlaybackError
import media.VideoSizeEvent
import parsing.DateParser
import paths.PathUtils
import playback.PlaybackListener
import retry.RetryConfig
import settings.AppSettings
import source.LoadEvent
import textlayout.TextHelper
import upstream.LoadCallback
import upstream.LoadRunner
import upstream.LoadTask
import upstream.ParsingLoadTask
import upstream.UnexpectedLoadException
import util.Logs
import util.TimeUtil
import video.ExecutorListener
import video.FrameSinkHub
import video.ImageConsumer
import video.ImageRequest
import video.ListenerRunnable

/**
 * One instance serves one role at a time, and that role is set by what target holds. Methods for
 * other roles cast target to an unrelated type and fail.
 */
open class MultiCallbackAdapter : TrackerConfig, LoadCallback, AppEventListener,
    PlaybackListener, AnalyticsEventReceiver, ImageConsumer, OnSuccessListener<Any?>, SuccessContinuation<Any?, Any?>,
    ResponseCallback, MenuItemHoverListener, zabz, NavigatorHandle, MenuPresenter.Callback, FontApplier {

    /**
     * The only state in the class; every callback reads its collaborator from here.
     */
    @JvmField
    var target: Any? = null

    /** The use case's repository (UserUploadsViewModel's insert use case): [target] under the names callers use. */
    var fastCallback: Any?
        get() = target
        set(value) { target = value }
    /**
     * Read-only alias of target; setting fastCallback changes what this returns.
     */
    val repository: Any? get() = target

    constructor(target: Any?) {
        this.target = target
    }

    constructor(loggerImpl: com.facebook.appevents.InternalAppEventsLogger) {
        target = loggerImpl
    }

    /**
     * Wraps the context in a new logger built with a null second argument, then stores the logger
     * through the logger constructor.
     */
    constructor(context: Context) : this(com.facebook.appevents.InternalAppEventsLogger(context, null))

    constructor(workDatabase: WorkDatabase) {
        target = workDatabase
    }

    /**
     * Unknown kinds fall through to a SparseArray, so any value other than 10, 14 or 22 gives the
     * same container.
     */
    constructor(kind: Int) {
        target = when (kind) {
            10 -> LinkedHashSet<Any?>()
            14 -> Lock2(21)
            22 -> ArrayList<Any?>()
            else -> SparseArray<Any?>()
        }
    }

    /**
     * Sets the byte order on the caller's own buffer, so later reads through getUInt8 and
     * getUInt16 see big-endian order.
     */
    constructor(buffer: ByteBuffer) {
        target = buffer
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    constructor()

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (target as ActivityDelegate).window.callback
        if (callback != null) {
            // 108 is the feature id of the support action bar
            callback.onMenuOpened(108, subMenu)
        }
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as ActivityDelegate).checkCloseActionMenu(menu)
    }

    /**
     * Drops every pending message on the popup handler, finds the hovered menu among the showing
     * menus, and schedules a runnable 200 ms out. The runnable gets the entry after the hovered
     * one, or null if it is the last.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as h_2
        popup.g.removeCallbacksAndMessages(null)
        val showingMenus = popup.i
        val size = showingMenus.size
        // Linear search by identity; if the menu is not showing, nothing is scheduled, but the
        // earlier removeCallbacksAndMessages(null) has still cleared all pending work.
        var idx = -1
        var i = 0
        while (i < size) {
            if (menu === (showingMenus[i] as g_2).b) {
                idx = i
                break
            }
            i++
        }
        if (idx == -1) return
        val nextIdx = idx + 1
        val nextInfo = if (nextIdx < showingMenus.size) showingMenus[nextIdx] as g_2 else null
        val runnable = TaskRunner(11, this, nextInfo, item, menu)
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        // The menu is passed as the token so that onItemHoverExit can cancel exactly this runnable
        // before it runs.
        popup.g.postAtTime(runnable, menu, uptimeMillis)
    }

    /**
     * Removes only messages whose token is this menu, undoing the post made by onItemHoverEnter.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as h_2).g.removeCallbacksAndMessages(menu)
    }

    /**
     * Logs scope and id at priority 3, then hands only the id on to the callback.
     */
    override fun onSuccess(result: Any?) {
        val info = result as AppSetIdInfo
        val scope = info.scope
        val id = info.id
        val locale = Locale.ENGLISH
        DotsIndicatorAttacher.log("TJAppSetId", "Scope: $scope. AppSetId: $id", 3)
        (target as AppSetIdCallback).onComplete(id)
    }

    /**
     * With null settings it returns an already completed task and sends nothing. Otherwise it logs
     * app exception events, sends reports on the background worker's executor, and marks unsent
     * reports as handled before returning a completed task.
     */
    override fun then(result: Any?): Task<Any?> {
        if ((result as AppSettings?) == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult<Any?>(null)
        }
        val callback = target as AdCallback
        CrashReportController.logAppExceptionEvents(callback.owner as CrashReportController)
        val controller = callback.owner as CrashReportController
        controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null)
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult<Any?>(null)
    }

    override fun apply(typeface: Typeface?) {
        val helper = target as TextHelper
        if (helper.setTypefaceInternal(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * Toggles flag k under lock l. The first call sets k and forwards the suspension to c. The
     * next call clears k and calls a_2.h instead. The finally block releases the lock even when a
     * callback throws.
     */
    override fun j(i: Int) {
        val client = target as a_2
        val lock = client.l
        lock.lock()
        try {
            if (client.k) {
                client.k = false
                a_2.h(client, i)
            } else {
                client.k = true
                client.c.onConnectionSuspended(i)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Stores the result in j and calls a_2.i while holding lock l, so j and that call are never
     * seen apart by other holders of the lock.
     */
    override fun l(result: ConnectionResult) {
        val client = target as a_2
        val lock = client.l
        lock.lock()
        try {
            client.j = result
            a_2.i(client)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Same path as l, but records RESULT_SUCCESS in j in place of a given result.
     */
    override fun c(bundle: Bundle?) {
        val client = target as a_2
        val lock = client.l
        lock.lock()
        try {
            client.j = ConnectionResult.RESULT_SUCCESS
            a_2.i(client)
        } finally {
            lock.unlock()
        }
    }

    override fun onFrameDropped() {
        // Each holder is notified on its own executor, so listeners never run on this thread.
        // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
        // meanwhile do not break the loop.
        for (holder in (target as FrameSinkHub).listeners as CopyOnWriteArraySet<ExecutorListener>) {
            val listener = holder.listener
            holder.executor.execute(ListenerRunnable(holder, listener, 1))
        }
    }

    override fun onFirstFrameRendered() {
        for (holder in (target as FrameSinkHub).listeners as CopyOnWriteArraySet<ExecutorListener>) {
            val listener = holder.listener
            holder.executor.execute(ListenerRunnable(holder, listener, 0))
        }
    }

    /**
     * A fresh PlaybackError is built inside the loop, so each listener gets its own error object.
     */
    override fun onError(request: ImageRequest) {
        for (holder in (target as FrameSinkHub).listeners as CopyOnWriteArraySet<ExecutorListener>) {
            val error = PlaybackError.from(request)
            val listener = holder.listener
            holder.executor.execute(ListenerEventRunnable(holder, listener, error, 1))
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSizeEvent) {
        for (holder in (target as FrameSinkHub).listeners as CopyOnWriteArraySet<ExecutorListener>) {
            val listener = holder.listener
            holder.executor.execute(VideoSizeRunnable(holder, listener, videoSize))
        }
    }

    override suspend fun collect(collector: ValueCollector) {
        (target as AdLoadCallback).collect(CollectorAdapter(collector, 0))
    }

    /**
     * Writes a random UUID to the file in target. The stream is closed in finally; on IOException
     * the file is deleted and the exception rethrown, so a half-written file does not remain.
     */
    @Throws(IOException::class)
    fun writeUuidFile() {
        val file = target as File
        try {
            val uuid = UUID.randomUUID().toString()
            val fos = FileOutputStream(file)
            try {
                val osw = OutputStreamWriter(fos, Encodings.CHARSET)
                osw.write(uuid)
                osw.flush()
            } finally {
                StreamUtils.closeQuietly(fos)
            }
        } catch (e: IOException) {
            file.delete()
            throw e
        }
    }

    override fun skip(byteCount: Long): Long {
        val buffer = target as ByteBuffer
        // Clamps to the bytes left, e.g. 10 remaining and byteCount 25 skips 10 and returns 10.
        // Calling position through Buffer uses the Buffer method signature, which avoids the
        // ByteBuffer override that newer JDKs add.
        val skipped = minOf(buffer.remaining().toLong(), byteCount).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * The parameter named target shadows the field, so the buffer is read through this.target.
     * With 3 bytes left and length 8, it copies 3 bytes to index 0 and returns 3; the next call
     * returns -1. A length of 0 also returns -1.
     */
    override fun read(length: Int, target: ByteArray): Int {
        val buffer = this.target as ByteBuffer
        val sizeToGet = Math.min(length, buffer.remaining())
        if (sizeToGet == 0) {
            return -1
        }
        buffer.get(target, 0, sizeToGet)
        return sizeToGet
    }

    /**
     * Masking with 0xff turns a signed byte such as -1 into 255.
     */
    @Throws(AdTimestamps::class)
    override fun getUInt8(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1)
            throw AdTimestamps()
        return (buffer.get().toInt() and 0xff).toShort()
    }

    /**
     * Reads the high byte first, e.g. bytes 0x01 then 0x02 give 258. If only one byte remains, the
     * first read consumes it before the second throws.
     */
    @Throws(AdTimestamps::class)
    override fun getUInt16(): Int = (getUInt8().toInt() shl 8) or getUInt8().toInt()

    /**
     * TextUtils.isEmpty is true for both null and "". Such events are dropped, with a warning only
     * when service.l is non-null; others are scheduled through service.c().L.
     */
    override fun onEvent(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val service = target as zzpg
        if (empty) {
            val scion = service.l
            if (scion != null) {
                val logger = scion.f
                zzic.k(logger)
                logger.g.b(name, "AppId not known when logging event")
            }
            return
        }
        service.c().L(TaskRunner(this, appId, name, params))
    }

    /**
     * Forwards the event only while automatic app event logging is enabled; otherwise it is
     * dropped.
     */
    fun logAnalyticsEvent(bundle: Bundle?, eventName: String?) {
        val sdk = com.facebook.FacebookSdk
        if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
            (target as com.facebook.appevents.InternalAppEventsLogger).logEventImplicitly(eventName, bundle)
        }
    }

    /**
     * The error is always logged. It reaches listeners only when the dispatcher has a handler, and
     * then it is posted as event code 5 on that handler.
     */
    fun onAudioSinkError(exception: Exception) {
        Logs.error("MediaCodecAudioRenderer", "Audio sink error", exception)
        val eventDispatcher = (target as PlayerHolder).eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(PlayerEventRunnable(eventDispatcher, exception, 5))
        }
    }

    override fun logEvent(bundle: Bundle?) {
        (target as AnalyticsConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Completes the future with the response; onFailure below completes it exceptionally, so
     * whichever callback fires settles the same future.
     */
    override fun onResponse(call: Call, response: ApiResponse) {
        (target as ResponseFuture<ApiResponse>).complete(response)
    }

    override fun onFailure(call: Call, error: Throwable) {
        (target as ResponseFuture<*>).completeExceptionally(error)
    }

    /**
     * The first attempt builds the event from the data spec alone. A retry builds it from the last
     * response headers and the elapsed load duration. The trailing unset-time constants and null
     * or -1 fields mean no track or media time is attached.
     */
    override fun onLoadStarted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int) {
        val parsingLoadable = loadable as ParsingLoadTask
        val source = target as DashSource
        val loadEvent: LoadEvent
        if (retryCount == 0) {
            val idSource = LoadEvent.idSource
            val loadTaskId = parsingLoadable.loadTaskId
            loadEvent = LoadEvent(parsingLoadable.dataSpec)
        } else {
            val idSource = LoadEvent.idSource
            val loadTaskId = parsingLoadable.loadTaskId
            val dataSource = parsingLoadable.dataSource
            val uri = dataSource.lastOpenedUri
            loadEvent = LoadEvent(dataSource.lastResponseHeaders, loadDurationMs)
        }
        source.manifestEvents.loadStarted(
            loadEvent,
            parsingLoadable.type,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L,
            retryCount
        )
    }

    /**
     * Delegates with only the loadable and its duration; elapsedRealtimeMs and released are not
     * used.
     */
    override fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        (target as DashSource).onManifestLoadCanceled(
            loadable as ParsingLoadTask,
            loadDurationMs
        )
    }

    /**
     * Applies every visible trim entry to the same path, from the last entry to the first. Start
     * and end are divided by 100 and offset by 360, e.g. start 25 becomes 0.25 and offset 90
     * becomes 0.25. Null or hidden entries are skipped.
     */
    fun transformPath(path: Path) {
        val contents = target as ArrayList<*>
        for (i in contents.size - 1 downTo 0) {
            val content = contents[i] as TrimPathContent?
            val matrix: Matrix = PathUtils.matrix
            if (content != null && !content.hidden) {
                PathUtils.applyTrimPath(
                    path,
                    content.start.floatValue() / 100.0f,
                    content.end.floatValue() / 100.0f,
                    content.offset.floatValue() / 360.0f,
                )
            }
        }
    }

    /**
     * Reports the error to the manifest event dispatcher and returns the retry decision.
     * File-not-found, network, unexpected-load and ExceptionHolder errors are never retried.
     */
    override fun onLoadError(
        loadable: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): RetryConfig {
        val parsingLoadable = loadable as ParsingLoadTask
        val source = target as DashSource
        val idSource = LoadEvent.idSource
        val loadTaskId = parsingLoadable.loadTaskId
        val dataSource = parsingLoadable.dataSource
        val uri = dataSource.lastOpenedUri
        val loadEvent = LoadEvent(dataSource.lastResponseHeaders, loadDurationMs)

        // -9223372036854775807L marks an unset time, meaning no retry
        var retryDelay = -9223372036854775807L
        if (error !is ExceptionHolder && error !is FileNotFoundException && error !is NetworkException &&
            error !is UnexpectedLoadException) {
            val defaultReason = RetryableException.DEFAULT_REASON
            // Retry unless some cause reports reason 2008
            var cause: Throwable? = error
            // Walks the whole cause chain; cause ends as null only when no cause matched, and only
            // then is a delay set.
            while (cause != null && !(cause is RetryableException && cause.reason == 2008)) {
                cause = cause.cause
            }
            if (cause == null) {
                // Delay grows 1 s per error, capped at 5 s: errorCount 1 gives 0 ms, 3 gives 2000
                // ms, 7 gives min(6000, 5000) = 5000 ms.
                retryDelay = minOf((errorCount - 1) * 1000, 5000).toLong()
            }
        }

        val action = if (retryDelay == -9223372036854775807L) {
            LoadRunner.NO_RETRY
        } else {
            RetryConfig(0, retryDelay, false)
        }
        // A load that will not be retried is reported as canceled, so event listeners can tell
        // final failures apart.
        val wasCanceled = !action.isRetry()
        source.manifestEvents.loadError(loadEvent, parsingLoadable.type, error, wasCanceled)
        return action
    }

    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val parsingLoadable = loadable as ParsingLoadTask
        val source = target as DashSource
        val idSource = LoadEvent.idSource
        val loadTaskId = parsingLoadable.loadTaskId
        val dataSource = parsingLoadable.dataSource
        val uri = dataSource.lastOpenedUri
        val loadEvent = LoadEvent(dataSource.lastResponseHeaders, loadDurationMs)
        source.manifestEvents.loadCompleted(
            loadEvent,
            parsingLoadable.type,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L
        )

        // Counts old periods that start before the new manifest's first period, e.g. old starts 0,
        // 10000, 20000 and new first start 10000 give index 1. The loop only runs when an old
        // manifest exists, because previousPeriodCount is 0 otherwise.
        val manifest = parsingLoadable.result as Manifest
        val oldManifest = source.manifest
        val previousPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val firstStart = manifest.getPeriod(0).startMs
        var newSourceFirstPeriodIndex = 0
        while (newSourceFirstPeriodIndex < previousPeriodCount &&
            source.manifest.getPeriod(newSourceFirstPeriodIndex).startMs < firstStart
        ) {
            newSourceFirstPeriodIndex++
        }

        if (manifest.dynamic) {
            var isManifestValid = false
            // The new manifest must still cover every old period from that index on, e.g. 3 old
            // periods minus index 1 needs at least 2 new periods.
            if (previousPeriodCount - newSourceFirstPeriodIndex <= manifest.periods.size) {
                val expiredPublishTimeUs = source.expiredManifestPublishTimeUs
                // Multiplying by 1000 turns the publish time into microseconds to compare with the
                // expired value, which stays unset until a manifest has expired.
                if (expiredPublishTimeUs == -9223372036854775807L || manifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    source.staleManifestReloadAttempts = 0
                    isManifestValid = true
                } else {
                    Logs.warn(
                        "DashMediaSource",
                        "Loaded stale dynamic manifest: " + manifest.publishTimeMs + ", " + source.expiredManifestPublishTimeUs
                    )
                }
            } else {
                Logs.warn("DashMediaSource", "Loaded out of sync manifest")
            }
            if (!isManifestValid) {
                // Post-increment compares the count before this attempt, while the delay uses the
                // count after it. The first stale reload is posted after 0 ms, the second after
                // 1000 ms, and once the minimum retry count is used up a StaleManifestException is
                // stored instead.
                if (source.staleManifestReloadAttempts++ < source.loadErrorPolicy.minimumRetryCount(parsingLoadable.type)) {
                    val retryDelayMs = minOf((source.staleManifestReloadAttempts - 1) * 1000, 5000).toLong()
                    source.handler.postDelayed(source.refreshManifestRunnable, retryDelayMs)
                    return
                }
                source.manifestFatalError = StaleManifestException()
                return
            }
        }

        // Only a manifest that passed the checks above is stored. A static manifest clears
        // manifestLoadPending, and the start timestamp is derived as end minus duration.
        source.manifest = manifest
        source.manifestLoadPending = manifest.dynamic and source.manifestLoadPending
        source.manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs
        source.manifestLoadEndTimestampMs = elapsedRealtimeMs
        // Shifts period ids by the number of dropped old periods, so ids stay stable across
        // refreshes.
        source.firstPeriodId += newSourceFirstPeriodIndex

        // The URI is replaced only if it is still the same object this load used, so a URI changed
        // meanwhile is kept. The manifest's own location wins over the last opened URI.
        synchronized(source.manifestUriLock) {
            if (parsingLoadable.dataSpec.uri === source.manifestUri) {
                val location = source.manifest.location
                source.manifestUri = location ?: parsingLoadable.dataSource.lastOpenedUri
            }
        }

        val currentManifest = source.manifest
        // Only a dynamic manifest with no clock offset yet resolves UTC timing first. The direct
        // schemes compute the offset and process the manifest right here; the other schemes return
        // without calling processManifest.
        if (currentManifest.dynamic && source.elapsedRealtimeOffsetMs == -9223372036854775807L) {
            val utcTiming = currentManifest.utcTiming
            if (utcTiming != null) {
                when (utcTiming.schemeIdUri) {
                    "urn:mpeg:dash:utc:direct:2014",
                    "urn:mpeg:dash:utc:direct:2012" ->
                        try {
                            // The offset is the parsed server time minus the moment the load
                            // ended.
                            source.elapsedRealtimeOffsetMs =
                                TimeUtil.parseDateTime(utcTiming.value) - source.manifestLoadEndTimestampMs
                            source.processManifest(true)
                        } catch (e: ExceptionHolder) {
                            source.onUtcTimestampResolutionError(e)
                        }
                    "urn:mpeg:dash:utc:http-iso:2014",
                    "urn:mpeg:dash:utc:http-iso:2012" ->
                        source.resolveUtcTimingHttp(utcTiming, IsoTimeParser())
                    "urn:mpeg:dash:utc:http-xsdate:2014",
                    "urn:mpeg:dash:utc:http-xsdate:2012" ->
                        source.resolveUtcTimingHttp(utcTiming, DateParser(5))
                    "urn:mpeg:dash:utc:ntp:2014",
                    "urn:mpeg:dash:utc:ntp:2012" ->
                        source.loadNtpTimeOffset()
                    else ->
                        source.onUtcTimestampResolutionError(IOException("Unsupported UTC timing scheme"))
                }
                return
            }
            // Without a UTC timing element the offset is taken from NTP.
            source.loadNtpTimeOffset()
            return
        }
        source.processManifest(true)
    }

    /**
     * A null target does nothing. "input_method" is the input method service name, and flags 0
     * hide the keyboard with no extra conditions.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        /**
         * Only a string of exactly one character is mapped through zzjl.e; null, empty or longer
         * strings give UNINITIALIZED. The value is wrapped through the Any? constructor.
         */
        @JvmStatic
        fun parseSingleChar(str: String?): MultiCallbackAdapter {
            val consent: zzji =
                if (!str.isNullOrEmpty() && str.length <= 1) zzjl.e(str[0]) else zzji.UNINITIALIZED
            return MultiCallbackAdapter(consent)
        }
    }
}
