/*
 * Wraps one untyped delegate object and implements many unrelated callback and helper interfaces
 * by casting that delegate to whatever type each method needs. Each constructor decides what the
 * delegate becomes: a given object, a built dialog Uri, a view-based helper chosen by API level,
 * or a collection picked by an integer code. Every method then reads or drives that delegate, so
 * calling a method whose expected type differs from the stored delegate fails at the cast. The
 * response callback streams a body into a RandomAccessFile, the stream helpers read big-endian
 * shorts and skip bytes, and the remaining methods forward to tracing, logging, settings, menu and
 * placement code.
 */
package app.wrap

import E0.e0
import K7.N_2
import K7.T_2
import K7.W_2
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.y_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.component.vDE.Is.Bm
import com.bytedance.sdk.component.vDE.Is.Eq
import com.bytedance.sdk.component.vDE.Is.sWS
import com.bytedance.sdk.component.vDE.Is.vDE_2
import com.facebook.internal.B_2
import com.facebook.internal.Utility
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.measurement.internal.zzgs
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzht
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzpg
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.tapjoy.TJAdUnit.TJAdUnitWebViewListener
import com.tapjoy.TJCacheListener
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

open class ObjectWrapper : A3.m_2, o2.a_2, U0.q_2, Lc.h_2, zzr, Q5.r_2, TJAdUnitWebViewListener, TJCacheListener,
    Eq, ad.f_2, V.d_2, y_2, s.a_2 {
    @JvmField
    var delegate: Any? = null

    /** The use case's repository (UserUploadsViewModel's update use case): [delegate] under the names callers use. */
    var roomInfoHelper: Any?
        get() = delegate
        set(value) { delegate = value }
    /**
     * Read-only alias of delegate; writes go through roomInfoHelper or delegate.
     */
    val repository: Any? get() = delegate

    companion object {
        @JvmField
        var instance: ObjectWrapper? = null

        @JvmStatic
        fun getInstance(): ObjectWrapper {
            if (instance == null) {
                synchronized(ObjectWrapper::class.java) {
                    if (instance == null) {
                        instance = ObjectWrapper(0)
                    }
                }
            }
            return instance!!
        }
    }

    constructor()

    constructor(`object`: Any?) {
        this.delegate = `object`
    }

    /**
     * A null bundle becomes an empty one. Actions equal to some rawValue of B_2.values() get the
     * fb.gg authority and path /dialog/<action>; any other action gets the SDK dialog authority
     * with the Graph API version in front of /dialog/<action>.
     */
    constructor(action: String, parameters: Bundle?) {
        val pBundle = if (parameters == null) Bundle() else parameters
        val webDialogs = B_2.values().map { it.rawValue }
        val builder: Uri =
            if (webDialogs.contains(action)) {
                Utility.buildUri(String.format("%s", "fb.gg"), "/dialog/$action", pBundle)
            } else {
                Utility.buildUri(com.facebook.internal.ServerProtocol.getDialogAuthority(), "${com.facebook.FacebookSdk.getGraphApiVersion()}/dialog/$action", pBundle)
            }
        this.delegate = builder
    }

    constructor(view: View) {
        // On API 30 and above the V.C_2 helper is used with its b set to the view; the early
        // return keeps the older A3.k_2 path from overwriting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val impl = V.C_2(view)
            impl.b = view
            this.delegate = impl
            return
        }
        this.delegate = A3.k_2(view)
    }

    constructor(i: Int) {
        // Codes 7, 8 and 11 pick a specific container; every other code, including 0 from
        // getInstance, gives a WeakHashMap.
        this.delegate = when (i) {
            7    -> ArrayList<Any>()
            8    -> e0(2)
            11   -> ConcurrentHashMap<Any, Any>()
            else -> WeakHashMap<Any, Any>()
        }
    }

    /**
     * Transport failure: reported to the delegate through a4.a_2.c with code 30000 and the
     * exception message.
     */
    override fun Is(call: vDE_2?, e: IOException) {
        val message = e.message
        a4.a_2.c(delegate as a4.a_2?, 30000, message)
    }

    override fun Is(call: vDE_2?, response: Bm?) {
        if (response != null) {
            val task = delegate as a4.a_2
            var stream: InputStream? = null
            var body: sWS? = null
            try {
                // task.h records the result of response.EM(); when false, the response's Eq() and
                // eV() values are passed on as the failure and nothing is written.
                task.h = response.EM()
                if (!task.h) {
                    a4.a_2.c(task, response.Eq(), response.eV())
                } else {
                    body = response.rJU()
                    if (task.h && body != null) {
                        // task.a becomes the expected end offset: body length plus the starting
                        // offset task.e. With e = 1000 and a body of 20000 bytes, a = 21000, and
                        // writing starts at file offset 1000.
                        task.a = body.Is() + task.e
                        stream = body.Eq()
                    }
                    if (stream != null) {
                        val buffer = ByteArray(8192)
                        var position = task.e
                        var buffered = 0
                        var received = 0L
                        while (true) {
                            // Each read fills only the free tail of the buffer, so buffered always
                            // equals received modulo 8192 between flushes, and the buffer is
                            // exactly full whenever received is a multiple of 8192. For a
                            // 20000-byte body, flushes write 8192, 8192 and then 3616 bytes.
                            val read = stream.read(buffer, buffered, 8192 - buffered)
                            if (read == -1) break
                            buffered += read
                            received += read.toLong()
                            // Write out after every full buffer or once the expected length has arrived
                            val flush = received % 8192L == 0L || received == task.a - task.e
                            task.j.uQ()
                            task.j.YWK()
                            if (flush) {
                                // Seek and write happen under the lock on task.b so they stay
                                // paired with any other code holding that lock; position only
                                // advances after a successful write.
                                synchronized(task.b) {
                                    val file: RandomAccessFile = task.i
                                    val offset = position.toInt()
                                    task.j.uQ()
                                    try {
                                        file.seek(offset.toLong())
                                        file.write(buffer, 0, buffered)
                                    } catch (writeError: Throwable) {
                                        // Rethrown write errors reach the outer catch and are
                                        // reported as code 30001.
                                        throw writeError
                                    }
                                    position += buffered.toLong()
                                    buffered = 0
                                }
                            }
                        }
                        task.j.YWK()
                    } else {
                        a4.a_2.c(task, 30003, "input_stream is empty")
                    }
                }
            } catch (e: Throwable) {
                a4.a_2.c(task, 30001, e.message)
            } finally {
                try {
                    stream?.close()
                    body?.close()
                    response.close()
                    // Closing errors are swallowed. Completion through a4.a_2.a is signalled only
                    // when the transfer was accepted and task.c.length() equals the expected end
                    // offset task.a.
                    if (task.h && task.c.length() == task.a) {
                        a4.a_2.a(task)
                    }
                } catch (ignored: Throwable) {
                }
            }
            return
        }
        // A null response is reported as code 30002 with no stream to close.
        a4.a_2.c(delegate as a4.a_2?, 30002, "response is empty")
    }

    /**
     * Builds a W_2 from the Trace delegate: id, start and duration, one entry per counter,
     * attributes and sessions. Each subtrace is wrapped in a new ObjectWrapper and built
     * recursively, so nesting depth follows the trace tree.
     */
    fun buildTraceProto(): W_2 {
        val trace: Trace = delegate as Trace
        val builder: T_2 = W_2.z()
        builder.u(trace.d)
        builder.s(trace.k.a)
        builder.t(trace.k.b(trace.l))
        val counters = trace.e.values as Collection<Counter>
        counters.forEach {
            val key = it.a
            val value = it.b.get()
            builder.p(value, key)
        }
        val traces = trace.h as ArrayList<Trace>
        if (!traces.isEmpty()) {
            traces.forEach { sub ->
                builder.g(ObjectWrapper(sub).buildTraceProto())
            }
        }
        builder.o(trace.getAttributes())
        // Sessions are copied into an unmodifiable snapshot while holding trace.g's lock, dropping
        // null entries so later conversion never sees them.
        val perfSessions: List<PerfSession> = synchronized(trace.g) {
            val list1 = ArrayList<PerfSession>()
            (trace.g as List<PerfSession?>).forEach { perfSession ->
                perfSession?.let {
                    list1.add(it)
                }
            }
            Collections.unmodifiableList(list1)
        }
        val nArray: Array<N_2>? = PerfSession.b(perfSessions)
        nArray?.let {
            builder.b(Arrays.asList(*it))
        }
        return builder.build() as W_2
    }

    fun logEvent(type: Int, str: String?, list: List<Any?>, privileged: Boolean, eventCtx: Boolean) {
        // type is 1-based
        val level = type - 1
        val service: Q5.H_2 = delegate as zzht
        val logs: zzgu = (service.b as zzic).f
        zzic.k(logs)
        // Mapping by the 1-based type: 1 gives n, 2 gives h, i or g, 4 gives o, 5 gives k, l or j,
        // and 3 or anything else gives m. For example, type 2 with privileged false and eventCtx
        // true selects logs.g.
        val zzgs: zzgs = when (level) {
            0    -> logs.n
            1    -> if (privileged) logs.h else if (!eventCtx) logs.i else logs.g
            3    -> logs.o
            4    -> if (privileged) logs.k else if (!eventCtx) logs.l else logs.j
            else -> logs.m
        }
        // Argument count picks the overload; an empty list or one with more than three entries
        // logs only str.
        when (list.size) {
            1    -> zzgs.b(list[0], str)
            2    -> zzgs.c(list[0], str, list[1])
            3    -> zzgs.d(str, list[0], list[1], list[2])
            else -> zzgs.a(str)
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): f7.c_2 {
        // getInt throws JSONException when settings_version is missing or not numeric. Only
        // version 3 has a dedicated transform; any other version is logged and the default
        // transform is used.
        val settingsVersion = json.getInt("settings_version")
        val transform: f7.e_2 = when (settingsVersion) {
            3    -> Ua.a_2()
            else -> {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version "
                        + settingsVersion + ". Using default settings values.", null)
                U1.l()
            }
        }
        return transform.d(delegate as U1.e_2?, json)
    }

    fun remove(activity: Activity) {
        val aggregator = delegate as e0
        // Only the first weak reference to this exact activity is removed; breaking right after
        // removing from the list keeps the iterator from being advanced over a list that was
        // modified behind it.
        val references = aggregator.c as ArrayList<WeakReference<Activity>>
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference.get() === activity) {
                references.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(aggregator.d as J.h_2)
    }

    /**
     * Runs source.A.a() first, then rethrows any error stored in source.C.
     */
    override fun a() {
        val source = delegate as H0.h_2
        source.A.a()
        val error = source.C
        if (error != null) throw error
    }

    override fun apply(input: Any?): Any {
        val fragment = delegate as Fragment
        val host = fragment.host as? androidx.activity.result.ActivityResultRegistryOwner
        // The host's activity registry is preferred. requireActivity() is used only when the fragment
        // has no host.
        if (host != null) return host.activityResultRegistry
        return fragment.requireActivity().activityResultRegistry
    }

    override fun b(): Lc.o_2? {
        // Keeps trying plans until one is ready or fails. A plan that is not ready tries g() and,
        // if that gives neither a next plan nor a failure, c(). A next plan is pushed to the front
        // of planner.o and retried. The first IOException is kept, later ones are passed with it
        // to Qb.c_2.a, and the first is thrown once planner.u(null) returns false.
        var firstException: IOException? = null
        while (true) {
            val planner = delegate as Lc.q_2
            if (planner.k.j()) throw IOException("Canceled")
            try {
                val plan = planner.q()
                if (!plan.isReady) {
                    var result = plan.g()
                    if (result.b == null && result.c == null) {
                        result = plan.c()
                    }
                    val nextPlan = result.b
                    val failure = result.c
                    if (failure != null) throw failure
                    if (nextPlan != null) {
                        planner.o.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.a()
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                } else {
                    Qb.c_2.a(firstException, e)
                }
                if (!planner.u(null)) throw firstException
            }
        }
    }

    override fun c(url: String?, attempt: Int, error: IOException?, body: ByteArray?, headers: Map<String?, MutableList<String?>?>?) {
        (delegate as zzpg).z(url, attempt, error, body, headers)
    }

    @Throws(IOException::class)
    override fun d(): Int {
        // Reads a big-endian 16-bit value: the first byte is the high byte. Bytes 0x12 then 0x34
        // give 0x1234 (4660); k() returns 0..255, so no sign bits leak in.
        return k().toInt().shl(Byte.SIZE_BITS) or k().toInt()
    }

    override fun e(): Lc.u_2? {
        return delegate as Lc.q_2?
    }

    override fun f(): Type? {
        return delegate as Type?
    }

    @Throws(IOException::class)
    override fun g(byteCount: Int, b: ByteArray?): Int {
        var offset = 0
        var read = 0
        while (offset < byteCount) {
            read = (delegate as InputStream).read(b, offset, byteCount - offset)
            if (read == -1) break
            offset += read
        }
        if (offset == 0 && read == -1) throw A3.l()
        return offset
    }

    override fun getRoot(): View? {
        return delegate as ConstraintLayout?
    }

    override fun j(call: ad.v_2): Any {
        // The future is returned right away; call.c receives an A3.k_2 built from that same
        // future.
        val future = ad.h_2(call)
        call.c(A3.k_2(future))
        return future
    }

    @Throws(IOException::class)
    override fun k(): Short {
        // Returns one byte as 0..255; end of stream throws A3.l() instead of returning -1.
        val read = (delegate as InputStream).read()
        if (read != -1) return read.toShort()
        else            throw A3.l()
    }

    override fun onCachingComplete(errNo: Int) {
        (delegate as u2.p_2).onCachingComplete(errNo)
    }

    override fun onClick() {
        // The placement is looked up under "SHOW"; the listener is told only when both the
        // placement and its listener exist.
        val placementHandler = delegate as Va.h_2
        val placement: TJPlacement? = placementHandler.a("SHOW")
        Ya.b_2.a("TJCorePlacement", "Handle onClick for placement " + placementHandler.d.g, 4)
        if (placement != null) {
            val listener: TJPlacementListener? = placement.b
            listener?.onClick(placement)
        }
    }

    override fun onCloseMenu(menu: n_2, allmenus: Boolean) {
        // A submenu is matched by its root menu, since panels are stored by their top-level menu.
        // Closing a submenu always closes the whole panel (true), while a top-level menu passes
        // allmenus through. A null panel list gives a count of 0, so nothing is closed.
        val rootMenu = menu.k()
        val isSubMenu = rootMenu !== menu
        val menuToMatch = if (isSubMenu) rootMenu else menu
        val appCompatDelegate = delegate as k.w_2
        val mMenus = appCompatDelegate.L
        val newCount = mMenus?.size ?: 0
        var panel: k.v_2? = null
        var i = 0
        while (i < newCount) {
            val candidate = mMenus!![i]
            if (candidate != null && candidate.h === menuToMatch) {
                panel = candidate
                break
            }
            i += 1
        }
        if (panel != null) {
            if (isSubMenu) {
                appCompatDelegate.p(panel.a, panel, rootMenu)
                appCompatDelegate.r(panel, true)
                return
            }
            appCompatDelegate.r(panel, allmenus)
        }
    }

    override fun onClosed() {
        val placementHandler = delegate as Va.h_2
        // The shared counters are decremented only when this handler's flag is set, and the flag
        // is then cleared, so a repeated close cannot decrement twice; each counter is clamped at
        // 0. Va.n_2.d() runs only after the first counter changes.
        if (placementHandler.i) {
            Va.n_2.b -= 1
            if (Va.n_2.b < 0) {
                Va.n_2.b = 0
            }
            Va.n_2.d()
            placementHandler.i = false
        }
        if (placementHandler.j) {
            Va.n_2.c -= 1
            if (Va.n_2.c < 0) {
                Va.n_2.c = 0
            }
            placementHandler.j = false
        }
    }

    override fun onContentReady() {
        (delegate as Va.h_2).b()
    }

    override fun onOpenSubMenu(menu: n_2): Boolean {
        // Only the root menu is reported, and only when F is true, the window callback exists and
        // Q is false; feature id 108 is passed as given. The method returns true in every case.
        if (menu === menu.k()) {
            val appCompatDelegate = delegate as k.w_2
            val hasActionBar = appCompatDelegate.F
            if (hasActionBar) {
                val windowCallback = appCompatDelegate.l_2.callback
                if (windowCallback != null && !appCompatDelegate.Q) {
                    windowCallback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        // Negative counts skip nothing. InputStream.skip may return 0 before the end, so a single
        // read() is used to make progress or to detect the end. Skipping 10 bytes of a 6-byte
        // stream returns 6.
        if (count < 0) return 0
        var remaining = count
        while (remaining > 0) {
            val skip = (delegate as InputStream).skip(remaining)
            if (skip <= 0) {
                if ((delegate as InputStream).read() == -1) break
                else remaining--
            }
            else remaining -= skip;
        }
        return count.minus(remaining)
    }
}
