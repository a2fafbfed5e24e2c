/*
 * Routes many unrelated callbacks through one class: each constructor stores an integer kind and
 * an untyped target, and each method casts target to the one type it needs. A method is only
 * usable on an instance built by the constructor that put a matching object in target. Network
 * callbacks either complete a future or resume a coroutine continuation, chosen by kind. Other
 * paths fill a content-info builder, bind SQL arguments, parse animation streams with optional
 * temp-file caching, peek ID3 headers, and queue crash handling. Only getCacheFor reassigns target
 * after construction.
 */
package app.media.handler

import com.gardevex.funswap.R
import app.ads.PremiumState as ForegroundState
import app.ads.LoadingDialogHelper
import app.analytics.ErrorEventListener
import app.anim.CompositionLoader
import app.anim.CompositionResult
import app.anim.log.CacheLogger
import app.billing2.ReferrerSource
import androidx.viewbinding.ViewBinding as RootViewProvider
import app.cache.CacheEvictor
import app.cache.MemoryCache
import app.cache.MemoryCacheEvictor
import app.data2.ValueProvider
import app.adapters2.LoadingDialogHolder
import app.di.InterceptorChain
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.collections.BoundedMap
import app.compat.ContentInfoBuilder
import app.compat.ContentInfoHolder
import app.compat.InsetsListener
import app.compat.ViewHelpers
import app.compat.WindowInsetsState
import app.compat.api.ContentInfoApi
import app.compat.platform.PlatformContentInfo
import app.connection.PlayerReleaseException
import app.crash.CrashHandler
import app.crash.RetryPolicy
import app.crash.UncaughtExceptionTask
import app.crash.worker.AsyncQueue
import app.fetch.PooledEntry
import app.layout.BaseLayout
import com.bumptech.glide.load.DataSource as LoadSource
import app.locale.AppState
import app.locale.UiHelpers
import androidx.media3.common.util.ParsableByteArray as StreamReader
import app.media.id3.Id3Parser
import app.media.io.MediaInput
import app.media.meta.ParserContext
import app.media.model.MediaTrack
import app.media.player.PlaybackTimeline
import app.media.player.TimeHolder
import app.network.ApiResponse
import app.network.CallFuture
import app.network.CallListener
import app.network.NetworkCall
import app.nodes.FragmentKey
import app.nodes.NodeProviderBridge
import app.payload.PayloadHolder
import app.payload.PayloadSource
import app.policy.TimingPolicy
import app.records.ReferralRecord
import app.referral.ReferralHolder
import app.settings.SettingsProvider
import app.sql.SqlQuery
import androidx.sqlite.db.SupportSQLiteProgram as SqlStatement
import app.sql.room.BoundQuery
import app.tasks.ActionCallbackImpl
import app.threads.ThreadChecks
import app.time.ClockSync
import app.ui.actions.ReflectionLookupAction
import app.ui.actions.UploadTabAction as SingleArgRunnable
import app.ui.actions.compressAndUploadImage
import app.ui2.DialogHostFragment
import app.util.ImageUtils
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.consent_sdk.zzdr
import com.google.android.gms.internal.location.zzam
import com.google.android.gms.internal.location.zzbg
import com.google.android.gms.internal.location.zzi
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gardevex.funswap.domain.models.GalleryImages
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.TimeoutException
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Methods that return constants (0, 1, true, false, null, or their second argument) ignore both
 * kind and target, so they behave the same on every instance.
 */
open class MultiTypeHandler : RootViewProvider, PlaybackTimeline, zzdr, zzbg, ValueProvider, ErrorEventListener, TimingPolicy, ContentInfoBuilder, InsetsListener, SqlQuery, CallListener, AdViewParentApi, zaj, LoadingDialogHolder {

    /**
     * Fixed at construction; only onFailure and onResponse branch on it at runtime (24 versus
     * anything else), while other methods depend on it only through the type of object it placed
     * in target.
     */
    @JvmField
    val kind: Int

    /**
     * Cast on every use. A mismatched object throws ClassCastException, and a null target throws
     * on any cast to a non-null type.
     */
    @JvmField
    var target: Any? = null

    /**
     * The third argument is accepted but never stored.
     */
    constructor(kind: Int, target: Any?, ignored: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, so any method here that casts target to a non-null type throws on
     * instances built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Same effect as the three-argument constructor, with the kind and target arguments in the
     * opposite order.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * requireNonNull makes a null service fail here instead of later inside logErrorEvent.
     */
    constructor(service: zzlj) {
        kind = 13
        Objects.requireNonNull(service)
        target = service
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; putStringPref and getStringPref read and write this
     * preferences file.
     */
    constructor(context: Context) {
        kind = 29
        target = context.getSharedPreferences("tenjinInstallPreferences", 0)
    }

    /**
     * Kinds other than 9, 19 and 22 get an empty deque, which recycle uses as a pool of entries.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> target = BoundedMap(5, 1.0f, false)
            // Passes this, so the bridge and this handler refer to each other.
            19 -> target = NodeProviderBridge(this)
            // Ten bytes holds exactly the header that parseId3Tag peeks on each pass.
            22 -> target = StreamReader(10)
            else -> {
                val charTable: CharArray = ImageUtils.charTable
                target = ArrayDeque<Any>(0)
            }
        }
    }

    /**
     * The builder backs setUri, setFlags, setExtras and build; setters only affect objects built
     * after they are called.
     */
    constructor(data: ClipData, flags: Int) {
        kind = 17
        target = ContentInfoApi.newBuilder(data, flags)
    }

    /**
     * Kind 12, the application's component supplier: builds the singleton component from the application context.
     */
    override fun provide(): Any {
        // Requires target to be a Context, and creates a new builder chain on each call.
        return InterceptorChain.builder().applicationContextModule(ApplicationContextModule(target as Context)).build()
    }

    fun sendDiagnosticEvent(id: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * apply() updates the in-memory value at once and writes to disk asynchronously.
     */
    fun putStringPref(key: String?, value: String?) {
        (target as SharedPreferences).edit().putString(key, value).apply()
    }

    /**
     * Clears key and value before pooling so a pooled entry keeps no references alive; the lock
     * guards the deque, which is not thread-safe.
     */
    @Synchronized
    fun recycle(entry: PooledEntry) {
        entry.key = null
        entry.value = null
        (target as ArrayDeque<PooledEntry>).offer(entry)
    }

    @Throws(DeadObjectException::class)
    fun fetchService(): zzam {
        // The remote call can throw DeadObjectException if the service process has died.
        return (target as zzi).getService() as zzam
    }

    override fun onFailure(call: NetworkCall, t: Throwable) {
        when (kind) {
            // Kind 24 fails its future; every other kind resumes the suspended coroutine with the
            // throwable, so the coroutine sees it as a thrown exception.
            24 -> (target as CallFuture).completeExceptionally(t)
            else -> (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
        }
    }

    override fun onResponse(call: NetworkCall, response: ApiResponse) {
        when (kind) {
            // For kind 24, an unsuccessful raw response becomes a PlayerReleaseException carrying
            // the response. Other kinds resume with the response whether it succeeded or not, so
            // the resumed code must check status itself.
            24 -> (target as CallFuture).let { if (response.raw.successful) it.complete(response.body) else it.completeExceptionally(PlayerReleaseException(response)) }
            else -> (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
        }
    }

    override fun logErrorEvent(origin: String?, name: String?, bundle: Bundle?) {
        // A null or empty origin logs under origin "auto" and name "_err", ignoring the name
        // argument. Any non-empty origin throws.
        if (TextUtils.isEmpty(origin)) {
            (target as zzlj).H("auto", "_err", bundle, true, true, System.currentTimeMillis())
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    override fun getOffsetFor(value: Long): Long {
        return 0L
    }

    override fun build(): ContentInfoHolder {
        return ContentInfoHolder(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    /**
     * Returns the second argument unchanged; the first is ignored.
     */
    override fun adjustValue(first: Long, second: Long): Long {
        return second
    }

    override fun getStepSize(first: Long, second: Long): Long {
        return 0L
    }

    override fun getFallbackValue(first: Long, second: Long): Long {
        // time-unset marker
        return -9223372036854775807L
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        with(target as CollapsingToolbarLayout) {
            val viewRegistry: WeakHashMap<*, *> = ViewHelpers.viewRegistry
            // Insets are kept only when the layout fits system windows; otherwise the stored value
            // becomes null.
            val applied: WindowInsetsState? = if (fitsSystemWindows) insets else null
            // Layout is requested only when the stored value actually changes. For example, if
            // fitsSystemWindows is false and A is already null, nothing is re-laid out.
            if (!Objects.equals(A, applied)) {
                A = applied
                requestLayout()
            }
            // Returns the insets with system insets consumed, so views further down the dispatch
            // do not receive them again.
            return insets.impl.consumeSystemInsets()
        }
    }

    /**
     * The position argument is ignored; every position maps to the same layout.
     */
    override fun getWindowAt(value: Long): BaseLayout {
        return target as BaseLayout
    }

    override fun getRoot(): View {
        return target as ConstraintLayout
    }

    override fun setUri(uri: Uri) {
        ContentInfoApi.setUri(target as ContentInfo.Builder, uri)
    }

    override fun getBufferedAmount(first: Long, second: Long): Long {
        return 0L
    }

    override fun onImageSelected(item: GalleryImages) {
        // An id of -1 is handled as a camera request, not as a gallery image. The camera opens
        // only if canOpenCamera allows it.
        if (item.id == -1) {
            AppState.isCropped = false
            if ((target as UploadTabFragment).canOpenCamera()) {
                (target as UploadTabFragment).openCamera()
            }
        } else {
            AppState.isCropped = false

            val context: FragmentActivity? = (target as UploadTabFragment).activity
            // A fragment with no activity, or a host other than MainActivity, gets only the crop
            // flag reset.
            if (context != null) {
                if (context is MainActivity) {
                    AppState.deviceId = item.imagePath
                    // Handles three outcomes for a real image. When subscribed, the loading dialog
                    // plus storage request runs if ForegroundState is enabled; otherwise an upload
                    // action is posted. When not subscribed, it navigates to the enhancer once the
                    // rating dialog has been shown; otherwise it shows the dialog and uploads in
                    // the background.
                    if (AppState.isSubscribed) {
                        AppState.isPremium = false
                        if (ForegroundState.enabled) {
                            val message = (target as UploadTabFragment).getString(R.string.detecting_faces)
                            LoadingDialogHelper.showLoadingDialog(context as Context, message)
                            (target as UploadTabFragment).requestStorageAccess(ReflectionLookupAction(5))
                        } else {
                            UiHelpers.post(SingleArgRunnable(target as UploadTabFragment, 2))
                        }
                    } else {
                        if (AppState.isRatingDialogShown) {
                            AppState.isPremium = false
                            // Navigation needs the fragment's view binding, so nothing happens if
                            // the view is gone.
                            if ((target as UploadTabFragment).binding != null) {
                                DialogHostFragment.navigateTo((target as UploadTabFragment), null, R.id.aiEnhancerFragment, 5)
                            }
                        } else {
                            val message = (target as UploadTabFragment).getString(R.string.detecting_faces)
                            LoadingDialogHelper.showLoadingDialog(context as Context, message)

                            UiHelpers.getFragmentHostOrNull((target as UploadTabFragment))?.let {
                                // Runs on the IO dispatcher combined with the fragment's
                                // jobContext. Cancelling that job, or destroying the host
                                // lifecycle, cancels the compress-and-upload work.
                                it.lifecycleScope.launch(
                                    Dispatchers.IO.plus((target as UploadTabFragment).jobContext),
                                    block = { compressAndUploadImage(context, target as UploadTabFragment) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getCacheFor(source: LoadSource): CacheEvictor {
        // Memory-cache sources share the DEFAULT evictor. Any other source lazily creates one
        // MemoryCache in target and reuses it on later calls.
        if (source == LoadSource.MEMORY_CACHE) {
            return MemoryCacheEvictor.DEFAULT
        }
        if ((target as MemoryCache?) == null) {
            target = MemoryCache()
        }
        return target as MemoryCache
    }

    fun getFragmentAt(id: Int): FragmentKey? {
        return null
    }

    override fun getTableName(): String {
        // Returns the bound query's SQL text.
        return (target as BoundQuery).sql
    }

    override fun bindArgs(statement: SqlStatement) {
        val length: Int = (target as BoundQuery).bindingTypes.size
        // SQLite argument indices are 1-based, so slot 0 of each binding array is never read. For
        // example, bindingTypes of size 3 binds indices 1 and 2.
        for (i: Int in 1 until length) {
            when ((target as BoundQuery).bindingTypes[i]) {
                1 -> {
                    val longValue: Long = (target as BoundQuery).longBindings[i]
                    statement.bindLong(i, longValue)
                }

                2 -> {
                    val doubleValue: Double = (target as BoundQuery).doubleBindings[i]
                    statement.bindDouble(i, doubleValue)
                }

                3 -> {
                    // The non-null assertion throws if a slot typed as string holds null; the blob
                    // branch below behaves the same.
                    val str: String = (target as BoundQuery).stringBindings[i]!!
                    statement.bindString(i, str)
                }

                4 -> {
                    val bArr: ByteArray = (target as BoundQuery).blobBindings[i]!!
                    statement.bindBlob(i, bArr)
                }

                // Type 5 binds SQL NULL; any other code leaves that index unbound.
                5 -> statement.bindNull(i)
            }
        }
    }

    override fun getCount(value: Long): Long {
        return 1L
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // Forwards the configuration change to the AdView held in target.
        AdView.`access$001`(target as AdView, configuration)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
    }

    fun findFragmentAt(id: Int): FragmentKey? {
        return null
    }

    @Throws(IOException::class)
    fun parseComposition(
        context: Context?,
        url: String?,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        var mimeType = contentType
        if (mimeType == null) {
            // With no content type, the stream is treated as plain JSON unless the URL says
            // otherwise.
            mimeType = "application/json"
        }
        val isZip = mimeType.contains("application/zip")
        val cacheHolder = target as CacheHolder
        val fileType: FileType
        val result: CompositionResult
        // Detection uses the MIME type, or the URL path before any "?". For example,
        // "a/b.lottie?v=2" splits to "a/b.lottie" and is read as zip. Because of short-circuiting,
        // url is only dereferenced when no MIME check matches.
        if (isZip || mimeType.contains("application/x-zip") || mimeType.contains("application/x-zip-compressed") || url!!.split(
                "\\?".toRegex()
            ).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".lottie")
        ) {
            CacheLogger.debug()
            fileType = FileType.ZIP
            if (cacheKey != null) {
                // With a cache key, the stream is first written to a temp file and parsed from
                // that file, and the URL is passed on. Without one, the stream is parsed directly
                // and no URL is passed.
                val file = cacheHolder.writeTempFile(url, inputStream, fileType)
                result = CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionLoader.fromZipStream(context, ZipInputStream(inputStream), null)
            }
        } else if (mimeType.contains("application/gzip") || mimeType.contains("application/x-gzip") || url!!.split(
                "\\?".toRegex()
            ).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".tgs")
        ) {
            CacheLogger.debug()
            fileType = FileType.GZIP
            if (cacheKey != null) {
                val file3 = cacheHolder.writeTempFile(url, inputStream, fileType)
                result = CompositionLoader.fromJsonStream(GZIPInputStream(FileInputStream(file3)), url)
            } else {
                result = CompositionLoader.fromJsonStream(GZIPInputStream(inputStream), null)
            }
        } else {
            CacheLogger.debug()
            fileType = FileType.JSON
            if (cacheKey != null) {
                val file2 = cacheHolder.writeTempFile(url, inputStream, fileType)
                result = CompositionLoader.fromJsonStream(FileInputStream(file2.absolutePath), url)
            } else {
                result = CompositionLoader.fromJsonStream(inputStream, null)
            }
        }
        // Only a successful parse promotes the temp file. The rename strips every ".temp"
        // occurrence from its absolute path, so "x.json.temp" becomes "x.json".
        if (cacheKey != null && result.value != null) {
            val tempFile = File(cacheHolder.cacheDir(), CacheHolder.fileNameFor(url, fileType, true))
            val absolutePath = tempFile.absolutePath.replace(".temp", "")
            val file4 = File(absolutePath)
            val renameTo: Boolean = tempFile.renameTo(file4)
            file4.toString()
            CacheLogger.debug()
            // A failed rename is only logged; the parsed result is still returned.
            if (!renameTo) {
                CacheLogger.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + file4.absolutePath + ".")
            }
        }
        return result
    }

    fun getStringPref(key: String?, defaultValue: String?): String? {
        return try {
            (target as SharedPreferences).getString(key, defaultValue)
        } catch (e: ClassCastException) {
            Log.e("Tenjin", "Tried to retrieve value from shared prefs but got " + e.localizedMessage)
            defaultValue
        }
    }

    fun parseId3Tag(input: MediaInput, context: ParserContext): MediaTrack? {
        // Running total of bytes taken by consecutive ID3 tags, used to move the peek position
        // past all of them at the end.
        var id32 = 0
        val reader = target as StreamReader
        var id3Tag: MediaTrack? = null
        while (true) {
            try {
                input.peekFully(reader.data, 0, 10, false)
            } catch (e: EOFException) {
                // On EOF or a non-ID3 header, the peek position is reset and advanced past every
                // tag seen, leaving it just after the last tag.
                input.peekBufferPosition = 0
                input.advancePeekPosition(id32, false)
                return id3Tag
            }
            reader.setPosition(0)
            // 4801587 is the "ID3" header tag
            if (reader.readUnsignedInt24() == 4801587) {
                // Skips the version and flag bytes so the next four bytes are the synchsafe tag
                // size.
                reader.skipBytes(3)
                val s = reader.readSynchSafeInt()
                // The total tag length includes the 10-byte header. Only the first tag is decoded;
                // later ones are skipped. For example, sizes 100 and 50 give 110 then 60, so id32
                // ends at 170.
                val i2 = s + 10
                if (id3Tag == null) {
                    val bArr = ByteArray(i2)
                    // The header already peeked is copied in front, so the decoder receives the
                    // whole tag from offset 0.
                    System.arraycopy(reader.data, 0, bArr, 0, 10)
                    input.peekFully(bArr, 10, s, false)
                    id3Tag = Id3Parser(context).decode(i2, bArr)
                } else {
                    input.advancePeekPosition(s, false)
                }
                id32 += i2
            } else {
                input.peekBufferPosition = 0
                input.advancePeekPosition(id32, false)
                return id3Tag
            }
        }
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    fun onReferralReceived(
        clickTime: Long,
        installTime: Long,
        str: String
    ) {
        Log.d("AttributionParams", "Retrieved referral from Play Store - $str")
        val referralHolder: ReferralHolder = target as ReferralHolder
        // The record is stored and applied to the collector's params before countDown. Threads
        // waiting on the latch therefore see the completed referral.
        val collector = referralHolder.collector
        val record = ReferralRecord(ReferrerSource.PlayStore, str, clickTime, installTime)
        collector.record = record
        record.applyTo(collector.params)
        referralHolder.latch.countDown()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    fun syncTimeOffset() {
        val instance = target as TimeHolder
        synchronized(ClockSync.lock) {
            // When the clock has not synced, the same time-unset marker as getFallbackValue is
            // used. The value is read under the lock, but assigned and refreshed outside it.
            if (ClockSync.isSynced) ClockSync.offset else -9223372036854775807L
        }.also {
            instance.timeOffset = it
            instance.refresh(true)
        }
    }

    override fun getStartTime(): Long {
        return 0L
    }

    override fun getRatio(first: Long, second: Long): Long {
        return 1L
    }

    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, th: Throwable) {
        val crashHandler = target as CrashHandler
        // Locking on the handler makes concurrent uncaught exceptions be processed one at a time.
        synchronized(crashHandler) {
            val message = "Handling uncaught exception \"" + th + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.verify()
            val currentTimeMillis = System.currentTimeMillis()
            val asyncQueue: AsyncQueue = crashHandler.workers.queue
            val exceptionTask = UncaughtExceptionTask(crashHandler, currentTimeMillis, th, thread, settings)
            // Chaining onto the queue tail under its lock makes queued tasks run in submission
            // order, each after the previous one finishes.
            val task: Task<*> = synchronized(asyncQueue.lock) {
                val next = asyncQueue.tail.continueWithTask(asyncQueue.executor, ActionCallbackImpl(exceptionTask, 6))
                asyncQueue.tail = next
                next
            }
            try {
                // Blocks the crashing thread until the task completes. A timeout or any other
                // failure is logged, never rethrown.
                RetryPolicy.awaitResult(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun zza(): Any {
        // Wraps the source's current payload in a new holder on each call.
        return PayloadHolder((target as PayloadSource).payload)
    }
}
