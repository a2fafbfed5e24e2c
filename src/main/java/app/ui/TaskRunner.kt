/*
 * Packs a small piece of deferred work into a Runnable: the opcode selects one of twenty-nine
 * numbered branches in run(), plus a fallback, and owner and argument are cast to whatever that
 * branch needs. The general constructor lets the caller pick any opcode; the other two fix opcode
 * 19 or 8 and store their values where run() reads them back. Most branches forward a single call.
 * A few carry their own logic: a one-time provider hand-off, thread setup before a task, a surface
 * swap, and a completion call that runs even on failure.
 */
package app.ui

import C8.g0_2

import E0.F_2

import androidx.navigation.NavController

import Q0.D_2
import Q0.V_2

import Q5.M_2

import R6.o_2

import Va.l

import W0.B_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import app.dispatch3.CallbackAdapter2
import com.my.target.lb_2
import com.my.target.q5_2
import com.my.target.q6_2
import com.my.target.r2_2
import com.my.target.u1
import com.gardevex.funswap.domain.video_trimmer.view.TimeLineView
import com.gardevex.funswap.presentation.ui.fragments.MainFragment

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import w0.e0

/**
 * Runnable whose work is chosen by [opcode]; [owner] and [argument] are the values it acts on.
 */
class TaskRunner : Runnable {
    /**
     * Any value outside 0 to 28 reaches the WebView branch, so an unknown opcode does not fail at
     * once but casts owner and argument to that branch's types.
     */
    @JvmField
    val opcode: Int
    @JvmField
    val owner: Any?
    @JvmField
    val argument: Any?

    constructor(opcode: Int, owner: Any?, argument: Any?) {
        this.opcode = opcode
        this.owner = owner
        this.argument = argument
    }

    /**
     * Fixes opcode 19, whose branch calls b1.onVideoSizeChanged with c1.
     */
    constructor(source: W0.m_2?, b1: B_2?, c1: e0?) {
        this.opcode = 19
        this.owner = b1
        this.argument = c1
    }

    /**
     * The event goes into argument and the button text into owner, which is the order branch 8
     * expects.
     */
    constructor(queriedEvent: String?, buttonText: String?) {
        this.opcode = 8
        this.argument = queriedEvent
        this.owner = buttonText
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode) {
            0 -> (owner as lb_2).f(argument as String?)
            1 -> (owner as q5_2).a(argument as Context?)
            2 -> (owner as q6_2.d_2).a(argument as String?)
            3 -> (owner as r2_2).a(argument as Context?)
            4 -> (owner as u1).a(argument as HashMap<*, *>?)
            5 -> (owner as J7.f_2).apply {
                val change = argument as J7.b_2
                d(change.a, change.b)
            }
            6 -> {
                val holder = (owner as K0.q_2).c
                val item = argument as K0.j_2
                ((holder.b as K0.k_2).b.d.get(item.m) as L0.b_2).c(true)
            }
            7 -> (owner as L0.b_2).apply {
                i = false
                d(argument as Uri?)
            }
            8 -> {
                val queriedEvent = argument as String
                val buttonText = owner as String
                L4.a_2.j(queriedEvent, buttonText, FloatArray(0))
            }
            9 -> (owner as M.j_2).onFontRetrieved(argument as Typeface)
            10 -> (owner as TimeLineView).apply {
                // The thumbnails are replaced and then invalidate() schedules a redraw;
                // invalidate() must be called on the UI thread.
                thumbnails = argument as LongSparseArray<Bitmap?>
                invalidate()
            }
            11 -> (owner as z0.e_2).accept(argument)
            12 -> (owner as V_2).E(argument as Y0.B_2?)
            13 -> {
                val deferred = owner as R6.p_2<Any?>
                val provider = argument as r7.b_2<Any?>
                // A one-time hand-off: b still equal to the marker R6.p_2.d means no provider has
                // been set yet, so a second call throws. Under the lock, the pending callback is
                // taken and cleared and the provider is stored; the callback is then invoked
                // outside the lock.
                if (deferred.b != R6.p_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val callback = synchronized(deferred) {
                    val pending = deferred.a
                    deferred.a = null
                    deferred.b = provider
                    pending
                }
                callback.e(provider)
            }
            14 -> {
                val providerSet = owner as o_2<Any?>
                val provider = argument as r7.b_2<Any?>
                // While b is null, providers are queued in a; once b exists, each provider's value
                // is fetched at once and added to b. The check and the add share the lock, so the
                // choice is made against a stable b.
                synchronized(providerSet) {
                    if (providerSet.b == null) {
                        providerSet.a.add(provider)
                    } else {
                        providerSet.b.add(provider.get())
                    }
                }
            }
            15 -> {
                val config = owner as S6.a_2
                // The priority and StrictMode policy apply to the current thread and stay in force
                // after the task returns.
                android.os.Process.setThreadPriority(config.c)
                val threadPolicy = config.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            16 -> {
                val callable = owner as Callable<*>
                val future: y.g_2<Any?> = (argument as l).a as S6.h_2<Any?>
                // Any Exception from the callable fails the future instead of escaping run(); an
                // Error still propagates.
                try {
                    future.j(callable.call())
                } catch (e: Exception) {
                    future.k(e)
                }
            }
            17 -> {
                // binding!! throws once the fragment's view binding is null, so this must run
                // while the view exists. The destination listener reaches the bar only through a
                // WeakReference, which by itself does not keep the bar reachable.
                val binding = (owner as MainFragment).binding!!
                val navigationBarView: NavigationBarView = binding.bottomNavigation as BottomNavigationView
                val navController = argument as NavController
                navigationBarView.setOnItemSelectedListener(CallbackAdapter2(navController, 15))
                val reference = WeakReference(navigationBarView)
                navController.addOnDestinationChangedListener(N1.a_2(reference, navController))
            }
            18 -> ((owner as M_2).c as W0.c_2).i.onVideoSizeChanged(argument as e0)
            19 -> (owner as B_2).onVideoSizeChanged(argument as e0)
            20 -> {
                val listener = owner as Y4.b_2
                val player: F_2 = (listener.c as E0.C_2).a
                val videoSize = argument as e0
                // The size is stored on the player before event 25 is queued, so g0 already holds
                // it when the event goes out.
                player.g0 = videoSize
                player.n.e(25, E0.B_2(videoSize))
            }
            21 -> {
                val listener = owner as Y4.b_2
                val counters = argument as E0.f_2
                synchronized(counters) {}
                val analytics = (listener.c as E0.C_2).a.t
                val eventTime = analytics.h(analytics.d.g as D_2?)
                // Builds an event time from analytics.d.g and reports event 1020 with the captured
                // counters.
                analytics.l(eventTime, 1020, g0_2(eventTime, counters, 11))
            }
            22 -> {
                val task = owner as Runnable
                val onFinished = argument as F2.n_2
                // onFinished.a() sits in finally, so it runs even if the task throws; the
                // exception then continues upward.
                try {
                    task.run()
                } finally {
                    onFinished.a()
                }
            }
            23 -> {
                val output = owner as X0.k_2
                // On the first call both old values may be null, and the safe calls below then
                // release nothing.
                val oldSurfaceTexture = output.g
                val oldSurface = output.h
                val newSurfaceTexture = argument as SurfaceTexture
                val newSurface = Surface(newSurfaceTexture)
                output.g = newSurfaceTexture
                output.h = newSurface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added during the
                // loop are skipped. Every listener gets the new surface before the old texture and
                // surface are released.
                for (c_ in output.a as CopyOnWriteArrayList<E0.C_2>) {
                    c_.a.k0(newSurface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            24 -> (owner as X6.k_2).c(argument as String?, false)
            25 -> {
                val request = owner as d7.c_2
                (request.c as Z6.g_2).i(request.b as String?, argument as List<*>?)
            }
            26 -> AppLovinFullscreenActivity.c(owner as AppLovinFullscreenActivity?, argument as Long?)
            27 -> AppLovinFullscreenActivity.a(owner as AppLovinFullscreenActivity?, argument as h2_2?)
            28 -> com.applovin.impl.adview.a_2.a(owner as com.applovin.impl.adview.a_2?, argument as MotionEvent?)
            else -> com.applovin.impl.adview.a_2.t(owner as com.applovin.impl.adview.a_2?, argument as WebView?)
        }
    }
}
