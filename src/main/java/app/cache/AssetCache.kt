/*
 * Acts as one holder class for many unrelated jobs: the constructor picks a kind and stores its
 * data in the five untyped slots first to fifth, and each method casts those slots to the types
 * that kind stored, so calling a method on an instance of another kind ends in a
 * ClassCastException. Kind 0 answers timeline queries over timed-text events, kind 1 wraps an
 * inflated view tree, kind 8 is a disk asset cache with a persisted index and a worker pool, kind
 * 10 is a string queue persisted in preferences, and kind 13 is an install-referrer record that
 * can be saved, reloaded and turned into request parameters. Other kinds only hold registries,
 * listeners or handlers. The video-directory methods treat first as a base path and fill second to
 * fifth lazily with subdirectory paths, which getFileGroups and trimCache then use to evict files.
 */
package app.cache

import com.gardevex.funswap.R
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.Vector
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.json.JSONException
import org.json.JSONObject
import app.assets.ImageAssets
import app.listener.ListenerWrapper
import app.path.PathUtils
import app.log.DotsIndicatorAttacher
import app.evict.CacheEvictor
import app.evict.FileGroup
import app.remote.SortComparator
import app.wrap.CacheIndex
import app.wrap.CacheTask
import app.wrap.CachedAsset
import app.wrap.FileUtils
import app.limits.CacheLimits
import app.media.ArrayUtils
import androidx.media3.common.util.Clock as FrameProcessingInput
import com.airbnb.lottie.utils.Logger as LogHelper
import app.binding.ViewBinder
import app.timeline.FrameTimeline
import androidx.viewbinding.ViewBinding as RootProvider
import app.cue.ImageLayer
import app.cue.TextLayer
import app.flow.Listener
import app.flow.ListenerImpl
import app.referrer.ReferrerKey
import app.referrer.ReferrerSource
import app.fetch.TypeKey
import app.mapping.SerializerKey
import coil.ComponentRegistry as ListBundle
import app.preload.CacheRegistry
import app.download.DownloadEntry
import app.download.DownloadRegistry
import app.files.PathHelper
import app.playback.StateCallback
import app.prefs.PreferenceStore

class AssetCache : FrameTimeline, RootProvider, CacheEvictor {
    /**
     * Fixed at construction; it tells which meaning each of the five slots has for this instance.
     */
    @JvmField
    val kind: Int

    /**
     * Slot meaning depends on kind: for example the Context in kind 8, the ReferrerSource in kind
     * 13, the root node in kind 0 and the root view in kind 1.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Holds the ascending event times in kind 0, the CacheIndex in kind 8, the preference key in
     * kind 10, and the lazily built reward-video directory path for the directory methods.
     */
    @JvmField
    var second: Any? = null

    /** Kind 2 (the AI-processing dialog's binding): its native ad view, under the names its callers read. */
    val nativeAdLayout: ads.nativead.NativeAdBinding get() = fifth as ads.nativead.NativeAdBinding
    val nativeAdBinding: ads.nativead.NativeAdBinding get() = nativeAdLayout

    /** Kind 8 (the Tapjoy cache): its asset index, under the name the ad web view reads it by. */
    val index: Any? get() = second

    /**
     * Leaves all five slots null; getInstance uses this for kind 7, whose directory getters then
     * fill the slots on first call.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the arguments in parameter order; inflate passes the root view as first and kind 1.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Only the first kind-8 instance becomes cacheInstance and has its slots filled: first the
     * Context, second the index, third the keys being downloaded, fourth a pool of five threads,
     * fifth the cache directory. Later instances keep null slots.
     */
    constructor(context: Context) {
        kind = 8
        if (cacheInstance == null) {
            cacheInstance = this
            first = context
            second = CacheIndex(context)
            third = Vector<String>()
            fourth = Executors.newFixedThreadPool(5)
            if (Environment.getExternalStorageDirectory() != null) {
                FileUtils.deleteFileOrDirectory(File(Environment.getExternalStorageDirectory(), "tapjoy"))
                FileUtils.deleteFileOrDirectory(File(Environment.getExternalStorageDirectory(), "tjcache/tmp/"))
            }
            val file = File("${context.filesDir}/Tapjoy/Cache/")
            fifth = file
            if (!file.exists()) {
                if ((fifth as File).mkdirs()) {
                    DotsIndicatorAttacher.log("TapjoyCache", "Created directory at: " + (fifth as File).path, 3)
                } else {
                    DotsIndicatorAttacher.warn("TapjoyCache", "Error initalizing cache")
                    // Clears the shared reference, but this instance still goes on to load stored
                    // entries below.
                    cacheInstance = null
                }
            }
            // Each preference key is a local file path and each value is the JSON form of a
            // CachedAsset.
            val sharedPreferences = context.getSharedPreferences("tapjoyCacheData", 0)
            val editor = sharedPreferences.edit()
            // Restore stored assets, dropping missing, unreadable and expired ones
            for ((key, value) in sharedPreferences.all) {
                val storedFile = File(key)
                // An entry whose key is not an existing regular file is dropped from the
                // preferences at the end of the loop.
                if (storedFile.exists() && storedFile.isFile) {
                    val json = value!!.toString()
                    val asset: CachedAsset? = try {
                        CachedAsset.fromJson(JSONObject(json))
                    } catch (e: JSONException) {
                        DotsIndicatorAttacher.log(
                            "TapjoyCachedAssetData",
                            "Can not build TapjoyVideoObject -- error reading json string", 4
                        )
                        null
                    }
                    if (asset != null) {
                        DotsIndicatorAttacher.log("TapjoyCache", "Loaded Asset: " + asset.assetUrl, 3)
                        // The index key is the URL's file part (path plus query), so two URLs that
                        // differ only in host share one key.
                        val cacheKey = getUrlFile(asset.assetUrl)
                        if (cacheKey != null && "" != cacheKey && cacheKey.length > 0) {
                            // expiresAt is compared in whole seconds; an expired asset has its
                            // file deleted but its preference entry kept, so the next load drops
                            // that entry as a missing file.
                            if (asset.expiresAt < System.currentTimeMillis() / 1000L) {
                                DotsIndicatorAttacher.log("TapjoyCache", "Asset expired, removing from cache: " + asset.assetUrl, 3)
                                val localPath = asset.localFilePath
                                if (localPath != null && localPath.length > 0) {
                                    FileUtils.deleteFileOrDirectory(File(asset.localFilePath))
                                }
                                continue
                            }
                            (second as CacheIndex).addAsset(cacheKey, asset)
                            continue
                        }
                        DotsIndicatorAttacher.warn("TapjoyCache", "Removing asset because deserialization failed.")
                        // Each removal is applied right away instead of being batched into one
                        // commit after the loop.
                        editor.remove(key).apply()
                        continue
                    }
                    DotsIndicatorAttacher.warn("TapjoyCache", "Removing asset because deserialization failed.")
                    editor.remove(key).apply()
                    continue
                }
                DotsIndicatorAttacher.log("TapjoyCache", "Removing reference to missing asset: " + key, 3)
                editor.remove(key).apply()
            }
        }
    }

    /**
     * Kind 15: third is a private mutable copy of the state, and second and fourth map a key to a
     * listener that set() notifies.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 15
        third = initialState.toMutableMap()
        first = LinkedHashMap<String, Any?>()
        second = LinkedHashMap<String, Listener>()
        fourth = LinkedHashMap<String, Listener>()
        fifth = ListenerWrapper(this, 5)
    }

    /**
     * Kind 5: the slot order differs from the parameter order, so the contextual factory map goes
     * to third and the serializer map to first.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>
    ) {
        kind = 5
        third = class2ContextualFactory
        first = polyBase2Serializers
        second = polyBase2DefaultSerializerProvider
        fourth = polyBase2NamedSerializers
        fifth = polyBase2DefaultDeserializerProvider
    }

    /**
     * Kind 11: second stays null unless the callback is a View, because the AssetManager comes
     * from that view's context; third is the default font file extension.
     */
    constructor(callback: Drawable.Callback?) {
        kind = 11
        first = ImageAssets()
        fourth = HashMap<Any?, Any?>()
        fifth = HashMap<Any?, Any?>()
        third = ".ttf"
        if (callback !is View) {
            LogHelper.warning("LottieDrawable must be inside of a view for images to work.")
            second = null
        } else {
            second = callback.context.assets
        }
    }

    /**
     * Kind 0: the TreeSet sorts and de-duplicates the collected times before they are copied into
     * a LongArray, so {0, 500, 500, 1200} becomes [0, 500, 1200], and the index methods rely on
     * that order.
     */
    constructor(root: TimedTextNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        kind = 0
        first = root
        fourth = regions
        fifth = images
        third = Collections.unmodifiableMap(styles)
        val set = TreeSet<Long>()
        var index = 0
        root.collectEventTimes(set, false)
        val times = LongArray(set.size)
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        second = times
    }

    /**
     * Kind 13: third holds the URL-encoded referrer, for example a=1&b=2 becomes a%3D1%26b%3D2; it
     * stays null for a null or empty referrer, which makes appendParams add nothing.
     */
    constructor(source: ReferrerSource?, referrer: String?, clickTimestamp: Long?, installTimestamp: Long?) {
        kind = 13
        third = null
        first = source
        second = referrer
        fourth = clickTimestamp
        fifth = installTimestamp
        if (!referrer.isNullOrEmpty()) {
            try {
                if (Charset.isSupported("UTF-8")) {
                    third = URLEncoder.encode(referrer, "UTF-8")
                }
            } catch (e: UnsupportedEncodingException) {
                Log.e(
                    "StoreAttribution",
                    "Error UTF-8 encoding " + getParamName(ReferrerKey.Referrer) + " data " + referrer + ", " + e.message
                )
            }
        }
    }

    /**
     * Kind 10: fourth is the in-memory queue, first and second are where it is stored, and third
     * is the item separator; createQueue fills the queue.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 10
        fourth = ArrayDeque<String>()
        first = preferences
        second = "topic_operation_queue"
        third = ","
        fifth = executor
    }

    /**
     * Kind 16: two handlers made by the clock on the two loopers, with fourth and fifth starting
     * at the same state object.
     */
    constructor(state: Any?, looper: Looper, otherLooper: Looper, clock: FrameProcessingInput, callback: StateCallback) {
        kind = 16
        first = clock.createHandler(looper, null)
        second = clock.createHandler(otherLooper, null)
        fourth = state
        fifth = state
        third = callback
    }

    /**
     * Kind 6: each list is copied into a new mutable list, so addTypeKey and addSerializerKey
     * never change the bundle they came from.
     */
    constructor(bundle: ListBundle) {
        kind = 6
        first = bundle.interceptors.toMutableList()
        second = bundle.mappers.toMutableList()
        third = bundle.keyers.toMutableList()
        fourth = bundle.fetcherFactories.toMutableList()
        fifth = bundle.decoderFactories.toMutableList()
    }

    companion object {
        /**
         * Singleton returned by getInstance.
         */
        @JvmField
        var instance: AssetCache? = null

        /**
         * Set by the first kind-8 constructor and reset to null when its cache directory cannot be
         * created.
         */
        @JvmField
        var cacheInstance: AssetCache? = null

        /**
         * A value that starts with two slashes gets an http: prefix so that it parses; the result
         * is path plus query, such as /v.mp4?a=1. A malformed value gives an empty string.
         */
        @JvmStatic
        fun getUrlFile(url: String): String {
            var address = url
            if (address.startsWith("//")) {
                address = "http:$address"
            }
            return try {
                URL(address).file
            } catch (e: MalformedURLException) {
                DotsIndicatorAttacher.warn("TapjoyCache", "Invalid URL $address")
                ""
            }
        }

        /**
         * Collects the file paths of assets still referenced by either registry;
         * these must not be evicted.
         */
        @JvmStatic
        fun collectPinnedPaths(): HashSet<String> {
            val set = HashSet<String>()
            for (entry in CacheRegistry.entries.values as Collection<CacheRegistry?>) {
                if (entry != null) {
                    val asset = entry.asset
                    if (asset != null) {
                        // The temp path is pinned as well as the final cache path, so files that
                        // are still downloading are kept too; null entries and null assets are
                        // skipped.
                        set.add(PathHelper.getCacheFile(asset.eV(), asset.uQ()).absolutePath)
                        set.add(PathHelper.getTempFile(asset.eV(), asset.uQ()).absolutePath)
                    }
                }
            }
            for (entry in DownloadRegistry.entries.values as Collection<DownloadEntry?>) {
                if (entry != null) {
                    val asset = entry.asset
                    if (asset != null) {
                        set.add(PathHelper.getCacheFile(asset.eV(), asset.uQ()).absolutePath)
                        set.add(PathHelper.getTempFile(asset.eV(), asset.uQ()).absolutePath)
                    }
                }
            }
            return set
        }

        /**
         * Loads under the deque's lock. A stored string that is empty or has no separator yields
         * an empty queue; otherwise blank pieces are skipped, so a,,b, loads as [a, b].
         */
        @JvmStatic
        fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): AssetCache {
            val queue = AssetCache(preferences, executor)
            synchronized(queue.fourth as ArrayDeque<String>) {
                (queue.fourth as ArrayDeque<String>).clear()
                val string = (queue.first as SharedPreferences).getString(queue.second as String, "")
                if (TextUtils.isEmpty(string) || !string!!.contains(queue.third as String)) {
                    return queue
                }
                val items = string.split(Regex(queue.third as String))
                if (items.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        (queue.fourth as ArrayDeque<String>).add(item)
                    }
                }
            }
            return queue
        }

        /**
         * The key is the source prefix plus a suffix. The Referrer key has no suffix, so its key
         * is the bare prefix, and only one source value switches the prefix.
         */
        @JvmStatic
        fun getStorageKey(source: ReferrerSource, key: ReferrerKey): String {
            var prefix = "tenjinGoogleInstallReferrer"
            when (source) {
                ReferrerSource.Huawei -> prefix = "tenjinHuaweiInstallReferrer"
                else -> {}
            }
            var suffix = ""
            when (key) {
                ReferrerKey.InstallTimestamp -> suffix = "InstallTs"
                ReferrerKey.ClickTimestamp -> suffix = "ClickTs"
                else -> {}
            }
            return prefix + suffix
        }

        /**
         * Creates one kind-7 instance with null slots on the first call and returns that same
         * instance afterwards.
         */
        @JvmStatic
        fun getInstance(): AssetCache {
            if (instance == null) {
                val created = AssetCache(7)
                created.first = null
                created.second = null
                created.third = null
                created.fourth = null
                instance = created
            }
            return instance!!
        }

        /**
         * Checks the required child views in order; id always holds the one being looked up, so
         * the exception names the first missing view. Only the root, both constraint layouts, the
         * progress bar and one image view are kept, as first to fifth.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AssetCache {
            val view = inflater.inflate(2131558479, null, false)
            var id = R.id.disableScroll
            val layout = ViewBinder.findView(R.id.disableScroll, view) as ConstraintLayout?
            if (layout != null) {
                id = R.id.dragRight
                val secondLayout = ViewBinder.findView(R.id.dragRight, view) as ConstraintLayout?
                if (secondLayout != null) {
                    id = R.id.navigation_themes
                    if ((ViewBinder.findView(R.id.navigation_themes, view) as MaterialCardView?) != null) {
                        id = R.id.open_search_view_scrim
                        if ((ViewBinder.findView(R.id.open_search_view_scrim, view) as ImageView?) != null) {
                            id = R.id.ivPremium
                            if ((ViewBinder.findView(R.id.ivPremium, view) as ImageView?) != null) {
                                id = R.id.progressBar
                                val bar = ViewBinder.findView(R.id.progressBar, view) as ProgressBar?
                                if (bar != null) {
                                    id = R.id.west
                                    val imageView = ViewBinder.findView(R.id.west, view) as ImageView?
                                    if (imageView != null) {
                                        id = 2131363145
                                        if ((ViewBinder.findView(2131363145, view) as TextView?) != null) {
                                            id = R.id.trialOfferText
                                            if ((ViewBinder.findView(R.id.trialOfferText, view) as TextView?) != null) {
                                                return AssetCache(view as ConstraintLayout, layout, secondLayout, bar, imageView, 1)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Returns null when no referrer was ever saved for this source; missing timestamps read as
         * "0" and parse to 0L, and a non-numeric stored value makes Long.valueOf throw.
         */
        @JvmStatic
        fun loadStored(store: PreferenceStore, source: ReferrerSource): AssetCache? {
            val key = ReferrerKey.Referrer
            val storageKey = getStorageKey(source, key)
            if (!(store.preferences as SharedPreferences).contains(storageKey)) {
                return null
            }
            val referrer = store.getString(getStorageKey(source, key), "")
            val clickTimestamp = java.lang.Long.valueOf(store.getString(getStorageKey(source, ReferrerKey.ClickTimestamp), "0"))
            val installTimestamp = java.lang.Long.valueOf(store.getString(getStorageKey(source, ReferrerKey.InstallTimestamp), "0"))
            Log.d("StoreAttribution", "Retrieved $source referral from storage - $referrer")
            return AssetCache(source, referrer, clickTimestamp, installTimestamp)
        }
    }

    /**
     * Deletes the oldest files of every full cache directory, keeping files that are still referenced.
     */
    @Synchronized
    fun trimCache() {
        var pinned: Set<String>? = null
        for (group in getFileGroups()) {
            val files = group.files
            if (files != null && files.size >= group.maxCount) {
                if (pinned == null) {
                    pinned = collectPinnedPaths()
                }
                var index = group.maxCount - 2
                if (index < 0) {
                    index = 0
                }
                val groupFiles = group.files
                if (index < 0 || groupFiles == null) {
                    continue
                }
                try {
                    if (groupFiles.size > index) {
                        val list = Arrays.asList(*groupFiles)
                        Collections.sort(list, SortComparator(9))
                        while (index < list.size) {
                            if (!pinned.contains(list[index].absolutePath)) {
                                list[index].delete()
                            }
                            index++
                        }
                    }
                } catch (e: Throwable) {
                    // failures while deleting are ignored
                }
            }
        }
    }

    /**
     * Built once from first plus the subdirectory name, created on disk if absent, and cached in
     * fifth.
     */
    fun getDefaultVideoDir(): String {
        if (fifth == null) {
            fifth = PathUtils.joinPath(StringBuilder().append(first as String?), File.separator, "video_default")
            val file = File(fifth as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return fifth as String
    }

    /**
     * Returns -1 when the search result lies past the last stored time.
     */
    override fun indexOfTime(time: Long): Int {
        val times = second as LongArray
        val index = ArrayUtils.searchCeil(times, time, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Collects image references and text layers active at time, applies region and style settings,
     * then emits image cues before text cues. An image id missing from fifth is skipped, while a
     * region id missing from the region map throws.
     */
    override fun getFrameItems(time: Long): List<ImageLayer> {
        val root = first as TimedTextNode
        val images = ArrayList<Pair<String, String>>()
        root.collectImageEntries(time, root.regionId, images)
        val texts = TreeMap<String, TextLayer>()
        root.collectTextEntries(time, false, root.regionId, texts)
        val regions = fourth as HashMap<String, TextRegion>
        root.applyRegions(time, third as Map<*, *>, regions, root.regionId, texts)
        val cues = ArrayList<ImageLayer>()
        for (pair in images) {
            val imageId = pair.second
            val encoded = (fifth as HashMap<String, String>)[imageId]
            if (encoded == null) {
                continue
            }
            // Flag 0 is the default Base64 alphabet; decodeByteArray returns null for bytes it
            // cannot decode, and that null is passed on as the bitmap.
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[pair.first]!!
            cues.add(
                ImageLayer(
                    null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Int.MIN_VALUE, -3.4028235E38f,
                    region.width, region.height, false, -16777216, region.verticalType, 0.0f
                )
            )
        }
        for ((key, value) in texts) {
            val region = regions[key]!!
            val builder = value.text as SpannableStringBuilder
            // Text covered by a RemovableSpan is cut out before the whitespace is normalized.
            for (span in builder.getSpans(0, builder.length, RemovableSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // collapse runs of spaces into a single space
            var i = 0
            // Trace of the passes below: " a \n b " loses its leading space, then the space after
            // the line break, then the trailing space, then the space before the line break,
            // ending as "a\nb".
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    val start = i + 1
                    var j = start
                    while (j < builder.length && builder[j] == ' ') {
                        j++
                    }
                    val extraSpaces = j - start
                    if (extraSpaces > 0) {
                        builder.delete(i, extraSpaces + i)
                    }
                }
                i++
            }
            // Only one leading space can remain, because runs were already collapsed.
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // drop spaces right after line breaks
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == '\n') {
                    val next = i + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, i + 2)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            // drop spaces right before line breaks
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == ' ') {
                    val next = i + 1
                    if (builder[next] == '\n') {
                        builder.delete(i, next)
                    }
                }
                i++
            }
            // Removes only one trailing line break.
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Copies the region's layout onto the cue builder before building it.
            value.line = region.line
            value.lineType = region.lineType
            value.lineAnchor = region.lineAnchor
            value.position = region.position
            value.size = region.width
            value.textSize = region.textSize
            value.textSizeType = region.textSizeType
            value.verticalType = region.verticalType
            cues.add(value.build())
        }
        return cues
    }

    /**
     * Same lazy pattern as getDefaultVideoDir, cached in second.
     */
    fun getRewardVideoDir(): String {
        if (second == null) {
            second = PathUtils.joinPath(StringBuilder().append(first as String?), File.separator, "video_reward_full")
            val file = File(second as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return second as String
    }

    /**
     * There is no bounds check; an index at or past getCount throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getTimeAt(index: Int): Long {
        return (second as LongArray)[index]
    }

    /**
     * Every branch casts first, so any kind whose first slot is not a ConstraintLayout throws
     * here.
     */
    override fun getRoot(): View {
        return when (kind) {
            1 -> first as ConstraintLayout
            2 -> first as ConstraintLayout
            3 -> first as ConstraintLayout
            else -> first as ConstraintLayout
        }
    }

    /**
     * On a kind-6 instance this appends the pair to the fetcher-factory list copied into fourth.
     */
    fun addTypeKey(key: TypeKey, type: Class<*>) {
        (fourth as MutableList<Any?>).add(key to type)
    }

    /**
     * On a kind-6 instance this appends the pair to the mapper list copied into second.
     */
    fun addSerializerKey(key: SerializerKey, type: Class<*>) {
        (second as MutableList<Any?>).add(key to type)
    }

    /**
     * Runs only when the constructor produced an encoded referrer. For the default source it adds
     * referrer, plus referrer_click_ts and referrer_install_ts as decimal strings when those
     * timestamps are non-null.
     */
    fun appendParams(params: HashMap<String, String>) {
        if (third != null) {
            params[getParamName(ReferrerKey.Referrer)] = third as String
            val clickTimestamp = fourth as Long?
            if (clickTimestamp != null) {
                params[getParamName(ReferrerKey.ClickTimestamp)] = clickTimestamp.toString()
            }
            val installTimestamp = fifth as Long?
            if (installTimestamp != null) {
                params[getParamName(ReferrerKey.InstallTimestamp)] = installTimestamp.toString()
            }
        }
    }

    /**
     * Number of distinct event times collected at construction.
     */
    override fun getCount(): Int {
        return (second as LongArray).size
    }

    /**
     * Returns null for a malformed URL or for a key already listed in third; otherwise it hands a
     * CacheTask for this cache to the pool and returns its Future.
     */
    fun cacheAsset(assetUrl: String, timeToLive: Long, offerId: String?): Future<*>? {
        val url: URL
        try {
            url = URL(assetUrl)
        } catch (e: MalformedURLException) {
            DotsIndicatorAttacher.log("TapjoyCache", "Invalid cache assetURL", 3)
            return null
        }
        val cacheKey = getUrlFile(assetUrl)
        if ((third as Vector<String>).contains(cacheKey)) {
            DotsIndicatorAttacher.log("TapjoyCache", "URL is already in the process of being cached: $assetUrl", 3)
            return null
        }
        val task = CacheTask(this, url, offerId, timeToLive)
        return (fourth as ExecutorService).submit(task)
    }

    /**
     * The base name depends on the source and the suffix on the key, so the default source with
     * ClickTimestamp gives referrer_click_ts; the Referrer key gets no suffix.
     */
    fun getParamName(key: ReferrerKey): String {
        var name = "referrer"
        when (first as ReferrerSource) {
            ReferrerSource.Huawei -> name = "huawei_referrer"
            else -> {}
        }
        return when (key) {
            ReferrerKey.InstallTimestamp -> name + "_install_ts"
            ReferrerKey.ClickTimestamp -> name + "_click_ts"
            else -> name
        }
    }

    /**
     * Joins distinct non-empty offer ids in index order, so the ids a, b, a and empty give "a,b";
     * without an index the result is empty.
     */
    fun getCachedOfferIds(): String {
        val list = ArrayList<String>()
        val index = second as CacheIndex?
        if (index != null) {
            for (entry in index.entries) {
                val offerId = (entry.value as CachedAsset).offerId
                if (offerId != null && offerId.length != 0 && !list.contains(offerId)) {
                    list.add(offerId)
                }
            }
            return TextUtils.join(",", list)
        }
        return ""
    }

    /**
     * Returns four groups in a fixed order: reward, splash, brand and default. listFiles returns
     * null for a missing or unreadable directory, and trimCache skips such groups.
     */
    fun getFileGroups(): ArrayList<FileGroup> {
        val list = ArrayList<FileGroup>()
        val rewardDir = getRewardVideoDir()
        val rewardFiles = File(rewardDir).listFiles()
        val rewardLimit = CacheLimits.rewardVideoLimit
        list.add(FileGroup(rewardFiles, rewardLimit))
        val splashDir = getSplashVideoDir()
        val splashFiles = File(splashDir).listFiles()
        val splashLimit = CacheLimits.splashVideoLimit
        list.add(FileGroup(splashFiles, splashLimit))
        if (third == null) {
            // The brand directory is built inline with the same lazy pattern and cached in third.
            third = PathUtils.joinPath(StringBuilder().append(first as String?), File.separator, "video_brand")
            val brandDir = third as String
            val file = File(brandDir)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        val brandDir = third as String
        val brandFiles = File(brandDir).listFiles()
        val brandLimit = CacheLimits.brandVideoLimit
        list.add(FileGroup(brandFiles, brandLimit))
        val defaultDir = getDefaultVideoDir()
        val defaultFiles = File(defaultDir).listFiles()
        val defaultLimit = CacheLimits.defaultVideoLimit
        list.add(FileGroup(defaultFiles, defaultLimit))
        return list
    }

    /**
     * Does nothing for a null or empty referrer; the timestamps are stored as strings so that
     * loadStored can parse them back.
     */
    fun save(store: PreferenceStore) {
        val referrer = second as String?
        if (referrer.isNullOrEmpty()) {
            return
        }
        val key = ReferrerKey.Referrer
        val source = first as ReferrerSource
        store.putString(getStorageKey(source, key), referrer)
        store.putString(getStorageKey(source, ReferrerKey.ClickTimestamp), (fourth as Long).toString())
        store.putString(getStorageKey(source, ReferrerKey.InstallTimestamp), (fifth as Long).toString())
    }

    /**
     * Updates the stored state first, then pushes the value to the listener registered for this
     * key in each of the two maps, if one is there.
     */
    fun set(value: Any?, key: String) {
        (third as MutableMap<String, Any?>)[key] = value
        val flow = (second as LinkedHashMap<String, Listener>)[key]
        if (flow != null) {
            (flow as ListenerImpl).setValue(value)
        }
        val otherFlow = (fourth as LinkedHashMap<String, Listener>)[key]
        if (otherFlow != null) {
            (otherFlow as ListenerImpl).setValue(value)
        }
    }

    /**
     * Same lazy pattern as getDefaultVideoDir, cached in fourth.
     */
    fun getSplashVideoDir(): String {
        if (fourth == null) {
            fourth = PathUtils.joinPath(StringBuilder().append(first as String?), File.separator, "video_splash")
            val file = File(fourth as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return fourth as String
    }
}
