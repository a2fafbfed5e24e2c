/*
 * Deferred calls are stored as a target, two arguments and an op number, and run later on whatever
 * thread executes the Runnable. Most ops are a single static or instance call on SDK classes.
 * Several ops do more: op 10 updates a media-queue tracker; ops 11 to 13 make reflective billing
 * queries guarded by R4.a_2 crash checks; op 15 does surface synchronization; ops 26 to 28 build
 * and send a metric. The stored arguments are cast only inside run, so a mismatch shows up only
 * when the call executes.
 */
package app.dispatch3

import F0.c_2
import F0.h_2
import F4.k_2
import F4.t_2
import F4.u_2
import F4.v_2
import F6.k0_2
import android.content.Context
import android.os.Handler
import android.view.SurfaceView
import android.view.ViewGroup
import app.adapters.MultiCallbackAdapter
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.B6_2
import com.inmobi.media.Ca_2
import com.inmobi.media.Cd
import com.inmobi.media.Mc_2
import com.inmobi.media.Nd
import com.inmobi.media.Pc_2
import com.inmobi.media.Q0_2
import com.inmobi.media.Q5_2
import com.inmobi.media.Ya_2
import com.inmobi.media.d8_2
import com.inmobi.media.i2_2
import com.inmobi.media.ic_2
import com.inmobi.media.j8_2
import com.inmobi.media.mc_2
import com.inmobi.media.o2_2
import com.inmobi.media.x2_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.my.target.bb_2
import com.my.target.common.MyTargetConfig
import com.my.target.d3_2
import com.my.target.h0_2
import com.my.target.h6_2
import com.my.target.i8_2
import com.my.target.j7
import com.my.target.lb_2
import com.my.target.m3_2
import com.my.target.nativeads.banners.NativeBanner
import com.my.target.nativeads.banners.NativePromoBanner
import com.my.target.s7_2
import com.my.target.z1_2
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runnable that forwards one stored call, selected by [op], to [target] with up to two arguments.
 */
class DeferredCall(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val op: Int,
) : Runnable {

    /**
     * Stores error as firstArg and response as secondArg with op 3. run swaps them back when
     * calling Pc_2.b.
     */
    constructor(unifiedIdInterface: InMobiUnifiedIdInterface?, response: JSONObject?, error: Error?) :
        this(unifiedIdInterface, error, response, 3)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any op outside 0 to 28 treats the target as a BiConsumer of a String and an N7.e_2.
        when (op) {
            0 -> Ca_2.a(target as Ca_2, firstArg as B6_2, secondArg as JSONObject)
            1 -> Cd.a(target as AdConfig.WebAssetCacheConfig, firstArg as Cd, secondArg as Context)
            2 -> Mc_2.a(target as Q0_2, firstArg as Mc_2, secondArg as InMobiAdRequestStatus)
            3 -> Pc_2.b(target as InMobiUnifiedIdInterface?, secondArg as JSONObject?, firstArg as Error?)
            4 -> Q0_2.a(target as Q0_2, firstArg as Function0<*>, secondArg as Function1<*, *>)
            5 -> Q5_2.a(target as Q5_2, firstArg as Ya_2, secondArg as Context)
            6 -> d8_2.a(target as d8_2, firstArg as j8_2, secondArg as ViewGroup)
            7 -> ic_2.c(target as String, firstArg as Map<*, *>, secondArg as mc_2)
            8 -> o2_2.a(target as i2_2, firstArg as o2_2, secondArg as Handler)
            9 -> x2_2.a(target as x2_2, firstArg as ViewGroup, secondArg as Nd)
            10 -> {
                val player = target as E0.T_2
                val queue: k0_2 = (firstArg as F6.L_2).g()
                val analytics: h_2 = player.c
                // Both the analytics g and d fields must already be set; the non-null assertions
                // throw otherwise.
                val currentPlayer = analytics.g!!
                val tracker = analytics.d!!
                // The tracker keeps its own queue built by F6.O_2.l. The first entry and secondArg
                // are recorded only when the queue has items.
                tracker.d = F6.O_2.l(queue)
                if (!queue.isEmpty()) {
                    tracker.g = queue.get(0) as Q0.D_2
                    tracker.e = secondArg as Q0.D_2
                }
                // c is computed only once and is kept on later runs.
                if (tracker.c == null) {
                    tracker.c = Da.a_2.o(currentPlayer, tracker.d as F6.O_2, tracker.g as Q0.D_2?, tracker.b as w0.P_2)
                }
                tracker.v(currentPlayer.M())
            }
            11 -> {
                val billingClientWrapper = target as Ref.ObjectRef<*>
                val billingClientVersion = firstArg as t_2
                val context = secondArg as Context
                // R4.a_2.b is checked first so the call is skipped when the class is flagged. Any
                // throwable is then reported to R4.a_2.a instead of propagating out of run.
                if (!R4.a_2.b(F4.f_2::class.java)) {
                    try {
                        (billingClientWrapper.element as F4.g_2).a(u_2.SUBS, F4.e_2(billingClientVersion, context, 1))
                    } catch (e: Throwable) {
                        R4.a_2.a(F4.f_2::class.java, e)
                    }
                }
            }
            12 -> {
                val wrapper = target as F4.l
                val productType = firstArg as u_2
                val completionHandler = secondArg as Runnable
                if (!R4.a_2.b(F4.l::class.java)) {
                    try {
                        // The listener exists only as a dynamic proxy of the interface in
                        // wrapper.f, and its calls are handled by F4.i_2 with the product type and
                        // completion handler.
                        val listenerProxy = Proxy.newProxyInstance(
                            wrapper.f.classLoader,
                            arrayOf(wrapper.f),
                            F4.i_2(wrapper, productType, completionHandler),
                        )
                        val billingClientClass = wrapper.b
                        val queryMethod = wrapper.j
                        val wrapperCrashing = R4.a_2.b(wrapper)
                        // The billing client stays null if the wrapper is flagged or reading it
                        // throws, and the null is still passed to the reflective call.
                        var billingClient: Any? = null
                        if (!wrapperCrashing) {
                            try {
                                billingClient = wrapper.a
                            } catch (e: Throwable) {
                                R4.a_2.a(wrapper, e)
                            }
                        }
                        // Reflectively invokes the query method on the client with the product
                        // type string and the proxy listener.
                        v_2.h(billingClientClass, billingClient, queryMethod, productType.type, listenerProxy)
                    } catch (e: Throwable) {
                        R4.a_2.a(F4.l::class.java, e)
                    }
                }
            }
            13 -> {
                val wrapper = target as F4.m_2
                val productType = firstArg as u_2
                val completionHandler = secondArg as Runnable
                if (!R4.a_2.b(F4.m_2::class.java)) {
                    try {
                        // Same proxy pattern as op 12, but the handler is k_2 and it receives the
                        // product type and completion handler as an array.
                        val listenerProxy = Proxy.newProxyInstance(
                            wrapper.o.classLoader,
                            arrayOf(wrapper.o),
                            k_2(wrapper, arrayOf<Any?>(productType, completionHandler)),
                        )
                        val billingClientClass = wrapper.b
                        val queryMethod = wrapper.q
                        val wrapperCrashing = R4.a_2.b(wrapper)
                        var queryParams: Any? = null
                        val billingClient: Any? = if (!wrapperCrashing) {
                            try {
                                wrapper.a
                            } catch (e: Throwable) {
                                R4.a_2.a(wrapper, e)
                                null
                            }
                        } else {
                            null
                        }
                        val paramsBuilderClass = wrapper.k
                        if (!R4.a_2.b(wrapper)) {
                            try {
                                // The parameters are built by nested reflective calls, innermost
                                // first. wrapper.i is called with wrapper.r, then wrapper.t with
                                // the product type, then wrapper.s on the result.
                                queryParams = v_2.h(
                                    paramsBuilderClass,
                                    v_2.h(paramsBuilderClass, v_2.h(wrapper.i, null, wrapper.r), wrapper.t, productType.type),
                                    wrapper.s,
                                )
                            } catch (e: Throwable) {
                                R4.a_2.a(wrapper, e)
                            }
                        }
                        // queryParams is still null here if building it failed, and the query is
                        // invoked anyway.
                        v_2.h(billingClientClass, billingClient, queryMethod, queryParams, listenerProxy)
                    } catch (e: Throwable) {
                        R4.a_2.a(F4.m_2::class.java, e)
                    }
                }
            }
            14 -> SessionManager.b(target as SessionManager, firstArg as Context, secondArg as PerfSession)
            15 -> {
                val syncHolder = target as MultiCallbackAdapter
                // Without a root surface control nothing happens, and secondArg is not run either.
                val rootSurfaceControl = (firstArg as SurfaceView).rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val group = D4.a_2.o()
                    // The group is stored in the holder before the root control is added to it.
                    syncHolder.target = group
                    z0.a_2.m(group.add(rootSurfaceControl, NoArgCall(19)))
                    (secondArg as c_2).run()
                    G0.a_2.v(rootSurfaceControl, ViewVisibilityAction.l())
                }
            }
            16 -> (target as bb_2).a(firstArg as String, secondArg as Context)
            17 -> (target as d3_2).c(firstArg as h6_2, secondArg as Context)
            18 -> (target as i8_2).a(firstArg as s7_2, secondArg as Context)
            19 -> j7.a(target as String, firstArg as NativeBanner, secondArg as Context)
            20 -> j7.a(target as String, firstArg as NativePromoBanner, secondArg as Context)
            21 -> (target as com.my.target.l).a(firstArg as com.my.target.t_2, secondArg as com.my.target.m_2)
            22 -> (target as com.my.target.l).b(firstArg as h6_2, secondArg as Context)
            23 -> (target as lb_2).a(firstArg as Context, secondArg as h0_2)
            24 -> m3_2.c(target as m3_2, firstArg as h6_2, secondArg as Context)
            25 -> (target as z1_2).c(firstArg as MyTargetConfig, secondArg as Context)
            26 -> {
                val transport = target as J7.f_2
                // Ops 26, 27 and 28 each build a fresh metric from K7.I_2.n(). They differ only in
                // which setter (d, g or f) receives firstArg. The metric is then sent by the
                // transport with secondArg.
                val metric: K7.H_2 = K7.I_2.n()
                metric.d(firstArg as K7.v_2)
                transport.d(metric, secondArg as K7.m_2)
            }
            27 -> {
                val transport = target as J7.f_2
                val metric: K7.H_2 = K7.I_2.n()
                metric.g(firstArg as K7.W_2)
                transport.d(metric, secondArg as K7.m_2)
            }
            28 -> {
                val transport = target as J7.f_2
                val metric: K7.H_2 = K7.I_2.n()
                metric.f(firstArg as K7.F_2)
                transport.d(metric, secondArg as K7.m_2)
            }
            else -> (target as BiConsumer<String, N7.e_2>).accept(firstArg as String, secondArg as N7.e_2)
        }
    }
}
