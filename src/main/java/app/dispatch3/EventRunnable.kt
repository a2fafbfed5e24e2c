/*
 * Defers one of many short calls: the constructor captures a kind and two untyped values, and
 * run() casts them for its branch and then forwards them or does a small piece of work inline.
 * Kinds 4 to 9 wrap an exception with w0.b0_2.a and hand it to a field of the receiver, and kinds
 * 17 to 21 forward media metrics events. Kind 14 applies a queued player update. A value placed in
 * the wrong slot throws ClassCastException when run() executes, not at construction.
 */
package app.dispatch3

import D0.G_2
import D0.N_2
import D0.h_2

import E0.h0_2
import E0.j0_2

import F2.t_2

import J6.c_2

import Q5.M_2

import w0.S_2

import com.inmobi.media.f5_2
import com.inmobi.media.i2_2
import com.inmobi.media.k_2
import com.inmobi.media.pa_2
import com.inmobi.media.pb_2
import com.inmobi.media.qa_2
import com.inmobi.media.qb_2
import com.inmobi.media.r1_2
import com.inmobi.media.u2_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.my.target.g7_2
import com.my.target.h6_2

import android.content.Context
import android.graphics.Bitmap
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.Handler
import android.widget.ProgressBar

import androidx.media3.ui.PlayerViewImages as PlayerView
import workers.ConstraintTrackingWorker
import androidx.work.p_2

import com.google.firebase.perf.metrics.AppStartTrace

import java.util.Arrays
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.functions.Function1

/**
 * Runnable holding two captured values; [kind] selects which call is made with them.
 */
class EventRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    constructor(target: G_2, argument: Exception, windowId: Long, kind: Int) : this(kind, target, argument)

    override fun run() {
        // Kinds 0 to 28 each have a branch, and any other value reaches the last branch, which
        // casts to h6_2 and Context.
        when (kind) {
            0 -> pb_2.a(target as pb_2, argument as qb_2)
            1 -> qa_2.a(target as Function1<*, *>, argument as pa_2)
            2 -> r1_2.b(target as k_2, argument as String)
            3 -> u2_2.a(target as i2_2, argument as f5_2)
            4 -> {
                val task = target as D0.a_2
                task.d.a(w0.b0_2.a((argument as Exception)))
            }
            5 -> {
                val task = target as h_2
                task.g.a(w0.b0_2.a((argument as Exception)))
            }
            6 -> {
                val task = target as D0.s_2
                val error = w0.b0_2.a(argument as InterruptedException)
                task.g.H(error)
            }
            7 -> {
                val task = target as D0.y_2
                val error = w0.b0_2.a(argument as InterruptedException)
                task.j.H(error)
            }
            8 -> {
                val task = target as D0.y_2
                task.j.H(w0.b0_2.a(argument as Exception))
            }
            9 -> {
                val task = target as D0.y_2
                val error = w0.b0_2.a(argument as z0.i_2)
                task.j.H(error)
            }
            // Takes a and b from the captured result and posts a D0.P_2 built from them onto the
            // executor f reached through the future's b field. The follow-up therefore runs on
            // that executor rather than on this thread.
            10 -> {
                val receiver = target as D0.y_2
                val seekResult = argument as z0.s_2
                val duration = seekResult.a
                val future = receiver.j
                (future.b as N_2).f.execute(
                    D0.P_2(
                        future,
                        duration,
                        seekResult.b
                    )
                )
            }
            11 -> {
                // The set is copy-on-write, so listeners added or removed during this loop do not
                // disturb it. Each listener gets its own task, run on its own executor i and
                // carrying its h field and the captured value.
                val queue = ((target as u2.p_2).b as N_2).d.j as CopyOnWriteArraySet<W0.m_2>
                for (listener in queue) {
                    val callback = listener.h
                    listener.i.execute(
                        O8.a_2(
                            listener,
                            callback,
                            argument as w0.b0_2,
                            1
                        )
                    )
                }
            }
            12 -> {
                val task = argument as D0.d_2
                val receiver = target as D0.Z_2
                // Any Exception from the task goes to the receiver's e method instead of escaping
                // run(), while Errors still propagate.
                try {
                    task.run()
                } catch (ex: Exception) {
                    receiver.e(ex)
                }
            }
            13 -> {
                InMobiSdk.c(target as SdkInitializationListener, argument as String)
            }
            14 -> {
                val player = target as E0.F_2
                val update = argument as E0.I_2
                // Subtracts the update's count a from J, and the timeline work below runs only
                // when J reaches zero. For example, with J=3 and updates of 2 and then 1, only the
                // second triggers it. When c is set, d is kept in K and L marks it pending until a
                // zero pass uses it.
                player.J -= update.a
                val firstTimelineChange = player.J == 0
                if (update.c) {
                    player.K = update.d
                    player.L = true
                }
                if (firstTimelineChange) {
                    val timelineChange = update.e as E0.d0_2
                    val timeline: S_2 = timelineChange.a
                    if (!player.i0.a.p() && timeline.p()) {
                        player.j0 = -1
                        player.k0 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as j0_2).h)
                        // The size comparison is passed to z0.a_2.m before the loop assigns each
                        // inner timeline to the q entry at the same index.
                        z0.a_2.m(timelines.size == player.q.size)
                        for (index in timelines.indices) {
                            (player.q[index] as E0.E_2).b = timelines[index] as S_2
                        }
                    }
                    var positionDiscontinuity = false
                    // unset time
                    var newDiscontinuityPositionUs = -9223372036854775807L
                    // The position counts as discontinuous only while L is pending and b or d
                    // differs from i0.b or i0.s. If the timeline's p() is false and b.b() is
                    // false, timeline.g fills player.p and the position becomes d plus p.e, so
                    // d=5000 with p.e=200 gives 5200.
                    if (player.L) {
                        val positionDiscontinuityReason =
                            timelineChange.b != player.i0.b || timelineChange.d != player.i0.s
                        if (positionDiscontinuityReason) {
                            newDiscontinuityPositionUs = if (!timeline.p() && !timelineChange.b.b()) {
                                timeline.g(
                                    timelineChange.b.a,
                                    player.p
                                )
                                timelineChange.d + player.p.e
                            } else {
                                timelineChange.d
                            }
                        }
                        positionDiscontinuity = positionDiscontinuityReason
                    }
                    // L is cleared on every zero pass, so a pending K is applied once; r0 then
                    // receives the change with reason 1.
                    player.L = false
                    player.r0(
                        timelineChange,
                        1,
                        positionDiscontinuity,
                        player.K,
                        newDiscontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }
            15 -> {
                val message = argument as h0_2
                try {
                    synchronized(message) {}
                    // The finally block calls message.a(true) even if delivery throws. An E0.n_2
                    // is logged and rethrown as RuntimeException, while other exceptions pass
                    // through unchanged.
                    try {
                        message.a.b(message.c, message.d)
                    } finally {
                        message.a(true)
                    }
                } catch (e: E0.n_2) {
                    z0.a_2.x(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            16 -> {
                val appStartTrace = target as AppStartTrace
                val perfTraceBuilder = (argument as K7.T_2).build() as K7.W_2
                val traceType = K7.m_2.FOREGROUND_BACKGROUND
                appStartTrace.b.c(perfTraceBuilder, traceType)
            }
            17 -> {
                (target as F0.l).d.reportTrackChangeEvent(argument as TrackChangeEvent)
            }
            18 -> {
                (target as F0.l).d.reportNetworkEvent(argument as NetworkEvent)
            }
            19 -> {
                (target as F0.l).d.reportPlaybackErrorEvent(argument as PlaybackErrorEvent)
            }
            20 -> {
                (target as F0.l).d.reportPlaybackMetrics(argument as PlaybackMetrics)
            }
            21 -> {
                (target as F0.l).d.reportPlaybackStateEvent(argument as PlaybackStateEvent)
            }
            22 -> {
                val receiver = target as t_2
                val task = argument as G2.k_2
                // If receiver.a.a is a G2.a_2, the task is cancelled with interruption allowed.
                // Otherwise it is handed the future from receiver.d.getForegroundInfoAsync()
                // through k.
                if (receiver.a.a is G2.a_2) {
                    task.cancel(true)
                } else {
                    task.k(receiver.d.getForegroundInfoAsync())
                }
            }
            23 -> {
                val zLastForegroundInfo = target as M_2
                val listener = argument as E0.f_2
                synchronized(listener) {}
                val task = zLastForegroundInfo.c as E0.C_2
                val analyticsCollector = task.a.t
                // Reports event 1013 with an F0.d_2 built from 13, keyed by what h returns for the
                // collector's d.g.
                analyticsCollector.l(
                    analyticsCollector.h(analyticsCollector.d.g as Q0.D_2),
                    1013,
                    F0.d_2(13)
                )
            }
            24 -> {
                val event = argument as G0.i_2
                val dispatcher = ((target as A3.k_2).a as G0.A_2).E0_3
                val handler = dispatcher.b as Handler?
                if (handler != null) {
                    handler.post(G0.h_2(dispatcher, event, 9))
                }
            }
            25 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as IronSourceError)
            26 -> PlayerView.a(target as PlayerView, argument as Bitmap)
            27 -> {
                val future = argument as c_2
                val task = target as ConstraintTrackingWorker
                // Reading c and calling d under task.b's monitor keeps c from changing between the
                // check and the call, provided every writer of c also locks task.b. When c is set,
                // d receives a fresh p_2 through i; otherwise it follows the captured future
                // through k.
                synchronized(task.b) {
                    if (task.c) {
                        task.d.i(p_2())
                    } else {
                        task.d.k(future)
                    }
                }
            }
            28 -> (target as g7_2).a(argument as ProgressBar)
            else -> (target as h6_2).a(argument as Context)
        }
    }
}
