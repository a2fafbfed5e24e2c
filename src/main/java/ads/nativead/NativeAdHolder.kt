/*
 * Bundles many unrelated jobs into one holder class whose constructor records a numeric kind and
 * two untyped slots, payload and extra. Each method casts those slots to the types its job needs,
 * so a method called on a holder built by a different constructor fails with a ClassCastException.
 * The jobs are: an ad-layout view binding, callbacks that log ad load results and show or hide
 * ads, a seek search over MPEG program stream bytes, release of keyed locks, window inset dispatch
 * for a pager, emoji span building, Room preference reads and writes, component registrar
 * discovery, and PEM and certificate decoding. State lives only in payload and extra, and some of
 * it is guarded by this object's monitor.
 */
package ads.nativead

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaCodec
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import app.adapters2.NativeAdHolder as NativeAdItemHolder
import app.ads.NativeAdCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import androidx.viewbinding.ViewBinding as RootViewProvider
import androidx.viewbinding.ViewBindings
import app.cache.KeyLock
import android.content.Context as ResultCallback
import app.collections.Lists
import app.collections.SourceList
import app.components.RegistrarProvider
import app.db.CloseAction
import androidx.room.RoomDatabase as Database
import androidx.room.RoomSQLiteQuery as SqlQuery
import app.discovery.RegistrarSource
import app.emoji.EmojiGlyph
import app.emoji.EmojiGlyphSpan
import app.emoji.EmojiHandler
import app.emoji.EmojiSpanText
import app.emoji.widget.EmojiEditFactory
import app.emoji.widget.EmojiInputWatcher
import app.flow.Collector
import app.flow.HotFlow
import app.flow.SubscribedCollector
import app.insets.InsetsListener
import app.insets.ViewInsets
import app.insets.WindowInsetsWrapper
import app.locale.UiHelpers
import app.media.common.ByteReader
import app.media.common.MediaUtil
import app.media.common.TimestampCorrector
import app.media.extractor.DataReader
import app.media.extractor.SearchResult
import app.media.extractor.TimestampSearcher
import app.media.ps.PsScrReader
import app.media.ps.PsSeekHelper
import androidx.viewpager.widget.ViewPager as SwipePager
import app.pool.LockQueue
import app.tasks.CompletionTracker
import app.ui.actions.SavedImageActions as SavedImageAdErrorTask
import app.ui.actions.NativeAdLoader as SavedImageAdTask
import com.bumptech.glide.util.Preconditions as Checks
import androidx.work.impl.model.Preference
import com.facebook.appevents.h_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements every callback interface directly. Which overrides can work depends on the
 * constructor that built the instance, because they cast payload and extra to different types.
 */
class NativeAdHolder : RootViewProvider, TimestampSearcher, NativeAdCallback, f_2, EmojiHandler, InsetsListener,
    HotFlow<Any?>, OnCompleteListener<Any?> {
    // The role of this holder and the meaning of payload/extra are selected by kind.
    @JvmField
    val kind: Int

    /**
     * Mutable because applyInputFilter replaces a null payload with the span text it builds on
     * first use.
     */
    @JvmField
    var payload: Any?

    @JvmField
    val extra: Any?

    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Kind 23 keeps a private (mode 0) shared-preferences handle in payload.
     */
    constructor(context: Context) {
        kind = 23
        payload = context.getSharedPreferences("odt_storage", 0)
        extra = com.tenjin.android.store.b_2(9)
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        payload = database
        // Kind 0 serves getLongPreference and insertPreference, which cast payload back to the
        // database and extra to this insertion adapter.
        extra = InsertionAdapter(database, 1)
    }

    constructor(database: Database) {
        kind = 14
        payload = database
        // The set is backed by an IdentityHashMap, so members are compared by reference rather
        // than equals().
        extra = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    /**
     * The close action is not stored. The counter starts at 0 and the flag at false, and tryBlock
     * and unblock2 read only this pair.
     */
    constructor(closeAction: CloseAction) {
        kind = 15
        payload = AtomicInteger(0)
        extra = AtomicBoolean(false)
    }

    constructor(timestampAdjuster: TimestampCorrector) {
        kind = 4
        payload = timestampAdjuster
        // The reader is scratch space reused by every obtainSeekPosition call on this holder.
        // flushBuffer empties it.
        extra = ByteReader()
    }

    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 2
        payload = cryptoInfo
        extra = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    constructor(editText: EditText) {
        kind = 20
        payload = editText
        extra = EmojiInputWatcher(editText)
        // The watcher is attached before the editable factory is set, so it is already listening
        // when the first Editable is created through that factory.
        editText.addTextChangedListener(extra as TextWatcher)
        // Double-checked locking on the factory's lock means concurrent constructors create and
        // publish at most one shared factory.
        if (EmojiEditFactory.instance == null) {
            synchronized(EmojiEditFactory.lock) {
                if (EmojiEditFactory.instance == null) {
                    val factory = EmojiEditFactory()
                    try {
                        // Passing false loads the class without running its static initializers. A
                        // failed lookup is swallowed, and the factory is still published.
                        EmojiEditFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                        // The watcher class is optional.
                    }
                    EmojiEditFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditFactory.instance)
    }

    constructor(source: SourceList, values: IntArray) {
        kind = 1
        payload = Lists.from(source)
        extra = values
    }

    constructor(sharedFlow: HotFlow<Any?>, action: suspend Collector<Any?>.() -> Unit) {
        kind = 22
        payload = sharedFlow
        extra = action
    }

    /**
     * The Rect in payload is reused on every insets pass, so onApplyWindowInsets does not allocate
     * per call.
     */
    constructor(pager: SwipePager) {
        kind = 21
        extra = pager
        payload = Rect()
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 24 prepares the key-to-lock map and the lock pool that release uses. Any other kind
        // gets two empty Rects.
        when (kind) {
            24 -> {
                payload = HashMap<String, KeyLock>()
                extra = LockQueue(5)
            }
            else -> {
                payload = Rect()
                extra = Rect()
            }
        }
    }

    /**
     * Returns false without counting once the flag is set. Otherwise it increments the counter and
     * returns true. Sharing the monitor with unblock2 makes the check and the increment one step
     * relative to unblocking.
     */
    fun tryBlock(): Boolean {
        synchronized(this) {
            return if ((extra as AtomicBoolean).get()) {
                false
            } else {
                (payload as AtomicInteger).incrementAndGet()
                true
            }
        }
    }

    /**
     * Each true result from tryBlock should be matched by exactly one call here. An extra call
     * takes the counter below zero and throws.
     */
    fun unblock2() {
        synchronized(this) {
            (payload as AtomicInteger).decrementAndGet()
            if ((payload as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }


    companion object {
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup): NativeAdHolder {
            // The layout is inflated with attachToRoot false, so the caller decides when to add
            // the returned root to parent.
            val view = inflater.inflate(R.layout.include_admob_native_505, parent, false)
            val nativeContainerMain: View? = ViewBindings.findChildViewById(view, R.id.native_container_main)
            // Fails fast with the resource name if the layout lacks the ad container, rather than
            // binding a null view.
            if (nativeContainerMain == null) {
                throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.native_container_main)}")
            }

            // Kind 3: payload is the inflated root, which getRoot returns, and extra is the
            // binding built on the container.
            return NativeAdHolder(3, view as ConstraintLayout, NativeAdBinding.bind(nativeContainerMain))
        }

        @JvmStatic
        fun decodePemToStream(pemString: String): ByteArrayInputStream {
            val stripped = pemString.replace("\\s+", "")
                .replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("-----BEGIN CERTIFICATE-----", "")
                .replace("-----END CERTIFICATE-----", "")
            val decoded = android.util.Base64.decode(stripped, android.util.Base64.NO_WRAP)
            return java.io.ByteArrayInputStream(decoded)
        }
    }



    @Suppress("UNCHECKED_CAST")
    fun release(key: String) {
        val entry: KeyLock
        synchronized(this) {
            val found = (payload as HashMap<String, KeyLock>).get(key)
            // The key must have been locked through this holder earlier. An unknown key fails
            // here, before any count changes.
            Checks.checkNotNull(found, "Argument must not be null")
            entry = found as KeyLock
            if (entry.interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $key, interestedThreads: ${entry.interestedThreads}"
                )
            }
            // The count tracks the threads that still want this key. For example, with two holders
            // the first release leaves 1 and keeps the entry, and the second release reaches 0 and
            // removes it.
            entry.interestedThreads--
            if (entry.interestedThreads == 0) {
                // The entry leaves the map only at zero interest, so a later acquire of the same
                // key gets a lock from the pool rather than this one while it is still in use.
                val removed = (payload as HashMap<String, KeyLock>).remove(key)
                if (removed!! != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $entry, but actually removed: $removed, safeKey: $key"
                    )
                }
                val queue = (extra as LockQueue).queue as ArrayDeque<KeyLock>
                synchronized(queue) {
                    // Keep at most 10 locks for reuse.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
        }
        // Unlocking happens after the map bookkeeping and outside this holder's monitor, so
        // threads waiting on the monitor are not held while the lock is handed over.
        entry.lock.unlock()
    }

    override fun obtainSeekPosition(input: DataReader, targetTimestamp: Long): SearchResult {
        // Search results are offsets from this starting position. peekFully reads ahead without
        // consuming the input.
        val inputPosition = input.position
        // The scan looks at no more than 20000 bytes. For example, with length 50000 at position
        // 40000 it peeks min(20000, 10000) = 10000 bytes.
        val bytesToSearch = Math.min(20000L, input.length - inputPosition).toInt()
        val buffer = extra as ByteReader
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        var lastPackEnd = -1
        var lastScrPosition = -1
        // This value is the marker for "no SCR seen yet", and readScrValue returns the same value
        // when a pack carries no usable clock.
        var lastScrTimestamp = -9223372036854775807L
        // 442 is the pack start code, 443 the system header start code, 441 the program end code.
        while (buffer.bytesLeft() >= 4) {
            val data = buffer.data
            // Without a pack start code here, the scan moves one byte forward, so it
            // resynchronizes at any byte offset.
            if (PsSeekHelper.peekIntAtPosition(buffer.position, data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scrValue = PsScrReader.readScrValue(buffer)
            if (scrValue != -9223372036854775807L) {
                val timestamp = (payload as TimestampCorrector).adjust(scrValue)
                // The first adjusted timestamp past the target ends the search. If no earlier pack
                // had a clock, type -1 reports this timestamp with the start position. Otherwise
                // type 0 points at the offset recorded just past the previous pack's start code.
                if (timestamp > targetTimestamp) {
                    if (lastScrTimestamp == -9223372036854775807L) {
                        return SearchResult(-1, timestamp, inputPosition)
                    }
                    return SearchResult(0, -9223372036854775807L, inputPosition + lastScrPosition)
                }
                // A pack whose clock is at or below the target but within 100000 of it counts as
                // close enough. For example, target 1000000 and timestamp 950000 give 1050000 >
                // target, so this pack's position is returned.
                if (timestamp + 100000L > targetTimestamp) {
                    val packPosition = inputPosition + buffer.position
                    return SearchResult(0, -9223372036854775807L, packPosition)
                }
                lastScrPosition = buffer.position
                lastScrTimestamp = timestamp
            }
            // The limit is captured so that any truncated structure below can jump straight to the
            // end of the peeked data and end the loop.
            val limit = buffer.limit
            // Skip the rest of the current pack.
            run skipPack@{
                // Fewer than 10 bytes cannot hold the rest of the pack header, so the scan gives
                // up on this window.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(9)
                    // After skipping 9 header bytes, the low 3 bits of the next byte give the
                    // stuffing length, which is 0 to 7 bytes.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skipBytes(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            val headerData = buffer.data
                            // A system header may follow the pack header. Its 16-bit length says
                            // how far to skip, and a length running past the data ends the scan.
                            if (PsSeekHelper.peekIntAtPosition(buffer.position, headerData) == 443) {
                                buffer.skipBytes(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skipBytes(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val packetData = buffer.data
                                val nextStartCode = PsSeekHelper.peekIntAtPosition(buffer.position, packetData)
                                // PES packets are walked until the next pack, the end code, or
                                // four bytes that do not begin with the 00 00 01 start-code
                                // prefix.
                                if (nextStartCode == 442 || nextStartCode == 441 || (nextStartCode ushr 8) != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // The jump is clamped to the limit, so a packet length pointing
                                // past the peeked data ends the scan instead of overrunning it.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            // Records where the last fully walked pack ended, which the -2 result reports.
            lastPackEnd = buffer.position
        }
        if (lastScrTimestamp != -9223372036854775807L) {
            // Every clock seen was earlier than the target window, so type -2 returns the last
            // timestamp and the end of the last pack, letting the caller continue from there.
            return SearchResult(-2, lastScrTimestamp, inputPosition + lastPackEnd)
        }
        // No pack in the window carried a clock.
        return SearchResult.NONE
    }

    /**
     * Points the reader at the shared empty array, dropping the peeked bytes until the next search
     * resets it.
     */
    override fun flushBuffer() {
        val empty = MediaUtil.EMPTY_BYTES
        val buffer = extra as ByteReader
        buffer.reset(empty.size, empty)
    }

    /**
     * Subscribes to the stored hot flow, wrapping the caller's collector together with the stored
     * action. The Nothing return type means the call never returns normally.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: Collector<Any?>): Nothing {
        (payload as HotFlow<Any?>).collect(
            SubscribedCollector(collector, extra as suspend Collector<Any?>.() -> Unit)
        )
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        // The pager applies the insets itself first. Children are visited only if the pager left
        // the insets unconsumed.
        val applied = ViewInsets.onApplyWindowInsets(view, windowInsets)
        if (applied.impl.isConsumed()) {
            return applied
        }
        val rect = payload as Rect
        rect.left = applied.insetLeft()
        rect.top = applied.insetTop()
        rect.right = applied.insetRight()
        rect.bottom = applied.insetBottom()
        val pager: ViewGroup = extra as SwipePager
        val childCount = pager.childCount
        // Consume only the insets that every child consumed.
        for (i in 0 until childCount) {
            // Every child receives the same full insets, not what earlier children left. For
            // example, a top inset of 48 with children returning 0 and 48 reports a top of min(48,
            // 0, 48) = 0.
            val childInsets = ViewInsets.dispatchApplyWindowInsets(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.insetLeft(), rect.left)
            rect.top = Math.min(childInsets.insetTop(), rect.top)
            rect.right = Math.min(childInsets.insetRight(), rect.right)
            rect.bottom = Math.min(childInsets.insetBottom(), rect.bottom)
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun applyInputFilter(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        spanned: EmojiGlyph,
    ): Boolean {
        // A glyph with bit 4 of its flags set is accepted without adding a span.
        if ((spanned.flags and 4) > 0) {
            return true
        }
        // The span text is created on the first call only, reusing a Spannable input or copying
        // the text otherwise. Later calls add spans to that same text and ignore their own
        // charSequence.
        if ((payload as EmojiSpanText?) == null) {
            payload = EmojiSpanText(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        val span = EmojiGlyphSpan(spanned)
        (payload as EmojiSpanText).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Works for holders from create, whose payload is the inflated root layout.
     */
    override fun getRoot(): View {
        return payload as ConstraintLayout
    }

    override fun onGenericAdLoaded(nativeAd: NativeAd?) {
        // Kind 8 only logs. The other kinds treat payload as the fragment and extra as the context
        // handed to the display task.
        if (kind == 8) {
            AdAnalytics.logBound()
        } else {
            AdAnalytics.logBound()
            val savedImageFragment = payload as SavedImageFragment
            // If the fragment is detached, the ad is not shown and the preloader's pending ad
            // stays set.
            if (savedImageFragment.isAdded) {
                UiHelpers.invokeSafely(SavedImageAdTask(nativeAd, extra as ResultCallback, savedImageFragment, 0))
                NativeAdPreloader.pendingAd = null
            }
        }
    }

    override fun onGenericAdFailed(msg: String?) {
        if (kind == 8) {
            AdAnalytics.logFailed(msg)
        } else {
            AdAnalytics.logFailed(msg)
            // The error task is posted through invokeSafely for the fragment, whether or not it is
            // still added.
            UiHelpers.invokeSafely(SavedImageAdErrorTask(payload as SavedImageFragment, 4))
        }
    }

    override fun onDiscardAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logCached()
    }

    /**
     * For kind 8, payload is the item holder whose binding extra holds the ad views, and extra is
     * a RecyclerView holder used only for its context. The ad is shown as a native banner under
     * the "homeAd" placement label.
     */
    override fun onHomeAdLoaded(nativeAd: NativeAd?) {
        if (kind == 8) {
            AdAnalytics.logAttach()
            val preloadedAd = NativeAdPreloader.loadedAd
            // The context comes from the view holder's item view, so the ad is inflated with that
            // view's theme.
            val context = (extra as RecyclerView.ViewHolder).itemView.context
            val adHolder = payload as NativeAdItemHolder
            val adContainer = (adHolder.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout
            val adContainerUseLayoutBanner =
                (adHolder.binding.extra as NativeAdBinding).admobNativeContainerMain as FrameLayout

            NativeAdPreloader.showNativeAd(
                nativeAd, context, adContainer, adContainerUseLayoutBanner, NativeAdStyle.NATIVE_BANNER, "homeAd"
            )
        } else {
            AdAnalytics.logAttach()
        }
    }

    override fun onExitAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logRefresh()
    }

    override fun onLanguageAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logClosed()
    }

    override fun onOnboardingAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logImpression()
    }

    override fun onSplashAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logOpened()
    }

    override fun onDiscardAdFailed(str: String?) {
        AdAnalytics.logClock(str)
    }

    override fun onExitAdFailed(str: String?) {
        AdAnalytics.logMessage(str)
    }

    override fun onLanguageAdFailed(str: String?) {
        AdAnalytics.logStatus(str)
    }

    override fun onSavedImageAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logRemoved()
    }

    override fun onOnboardingAdFailed(str: String?) {
        AdAnalytics.logAcquired(str)
    }

    override fun onExitHolderAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logDismiss()
    }

    override fun onSplashAdFailed(str: String?) {
        AdAnalytics.logError(str)
    }

    override fun onHomeHolderAdLoaded(nativeAd: NativeAd?) {
        AdAnalytics.logReady()
    }

    override fun onSavedImageAdFailed(str: String?) {
        AdAnalytics.logShow(str)
    }

    override fun onHomeAdFailed(str: String?) {
        if (kind == 8) {
            AdAnalytics.logHide(str)
            // For kind 8, a failed home ad sets the container to GONE, so the empty slot takes no
            // space in the list item.
            val adBinding = (payload as NativeAdItemHolder).binding.extra as NativeAdBinding
            val adContainer: View = adBinding.nativeContainerMain as ConstraintLayout

            adContainer.visibility = View.GONE
        } else {
            AdAnalytics.logHide(str)
        }
    }

    override fun onExitHolderAdFailed(str: String?) {
        AdAnalytics.logDelete(str)
    }

    /**
     * When the task finishes, its completion source is removed from the tracker's pending set
     * under the tracker's lock. The task's result and failure are not examined.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = payload as CompletionTracker
        val taskCompletionSource = extra as TaskCompletionSource<*>
        synchronized(tracker.lock) {
            tracker.pending.remove(taskCompletionSource)
        }
    }

    /**
     * Returns null until applyInputFilter has added at least one span.
     */
    override fun getResult(): Any? {
        return payload as EmojiSpanText?
    }

    override fun onHomeHolderAdFailed(str: String?) {
        AdAnalytics.logKey(str)
    }

    /**
     * Uses extra as the name and payload as the target, passes both names and value to the target,
     * and returns that same target.
     */
    override fun j(value: zzao): zzg {
        val name = extra as String
        val target = payload as zzg
        target.f(name, value)
        return target
    }



    fun discoverComponents(): ArrayList<Any> {
        val list = ArrayList<Any>()
        val source = extra as RegistrarSource
        val context = payload as Context
        val serviceClass = source.serviceClass as Class<*>
        var bundle: BaseBundle? = null
        // Only NameNotFoundException is caught. Any failure along the way leaves the bundle null
        // and yields an empty result.
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                // Flag 128 (PackageManager.GET_META_DATA) requests the service's meta-data bundle,
                // which stays null without it.
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val registrarNames: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            registrarNames = Collections.emptyList()
        } else {
            val names = ArrayList<String>()
            registrarNames = names
            // A key counts only when its value is exactly the registrar marker and the key starts
            // with the prefix. Bundle key order is not defined, so the order of the result is not
            // either.
            for (key in bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    // 31 is the length of "com.google.firebase.components:", so only the class
                    // name remains. For example, "com.google.firebase.components:a.b.Reg" gives
                    // "a.b.Reg".
                    names.add(key.substring(31))
                }
            }
        }
        for (name in registrarNames) {
            // Each name is wrapped as a provider rather than loaded, so class loading happens
            // later, if at all.
            list.add(RegistrarProvider(name, 0))
        }
        return list
    }

    fun getLongPreference(key: String): Long? {
        val query = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, key)
        val roomDatabase: Database = payload as WorkDatabase_Impl
        // Room throws here when called on the main thread, so callers must run this on a
        // background thread.
        roomDatabase.assertNotMainThread()
        val cursor: Cursor = h_2.j(roomDatabase, query)
        try {
            // Returns null both when no row matches and when the stored value is NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor is closed and the query is returned to Room's pool even when reading
            // throws.
            cursor.close()
            query.release()
        }
    }

    fun insertPreference(preference: Preference) {
        val roomDatabase: Database = payload as WorkDatabase_Impl
        roomDatabase.assertNotMainThread()
        // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
        // skipped, and endTransaction rolls the change back.
        roomDatabase.beginTransaction()
        try {
            (extra as InsertionAdapter).insert(preference)
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
        }
    }

    fun readCertificate(resId: Int): String? {
        val inputStream: InputStream =
            try { (payload as Context?)!!.resources.openRawResource(resId)
            } catch (e: Resources.NotFoundException) {
                Log.e("CertLoader", "resource not found, certResId=$resId", e)
                // A missing resource is logged and gives null, which differs from the empty string
                // returned for an empty file.
                return null
            }
        val sb = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    inputStream,
                    StandardCharsets.UTF_8
                )
            ).use { reader ->
                while (true) {
                    // Reads one UTF-16 char at a time until read returns -1. The use block closes
                    // the reader and the stream underneath it.
                    val chr: Int = reader.read()
                    if (chr == -1) {
                        break
                    }
                    sb.append(chr.toChar())
                }
            }
        } catch (e2: IOException) {
            // A read error is logged and the text read so far is still returned, so the caller can
            // receive a truncated certificate.
            Log.e("CertLoader", "", e2)
        }
        return sb.toString()
    }
}
