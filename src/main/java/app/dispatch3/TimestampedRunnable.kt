/*
 * Carries a target, one argument and a timestamp under an integer action, so that a timestamped
 * call can be queued as a Runnable and run later with a time fixed at construction. Action 1
 * maintains the shared app session in SessionTracker. It starts a session on the first event,
 * replaces it after a gap longer than the timeout, counts shorter gaps over one second as
 * interruptions, and persists the session after every event. Action 2 reports a rendered-output
 * event to the player's analytics and notifies player listeners only when that output is the
 * current video output. The other actions forward the fields to methods of other classes.
 */
package app.dispatch3

import analytics.AnalyticsCollector
import analytics.EventTime
import analytics.RenderedOutputEvent
import android.content.Context
import com.applovin.impl.w4_2
import com.inmobi.media.f5_2
import com.ironsource.hm
import com.my.tracker.ads.AdEvent
import com.my.tracker.miniapps.MiniAppEvent
import com.unity3d.mediation.LevelPlayAdError
import lifecycle.SessionLogger
import lifecycle.SessionTracker
import player.PlayerCore
import player.PlayerHolder
import render.PlayerListenerBridge
import session.SessionState
import util.PlatformUtil

/**
 * Runs one of several deferred actions, selected by [action], that take a timestamp.
 */
class TimestampedRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val timestamp: Long,
    @JvmField val action: Int
) : Runnable {

    /**
     * activityName is stored as target and the context as argument, with action fixed at 1 to
     * match that branch's casts.
     */
    constructor(context: Context?, activityName: String?, timestamp: Long)
        : this(activityName, context, timestamp, 1)

    /**
     * The error is stored as argument and action is fixed at 4.
     */
    constructor(adUnit: hm?, timestamp: Long, error: LevelPlayAdError?)
        : this(adUnit, error, timestamp, 4)

    override fun run() {
        // Any action other than 0 to 6 runs the else branch.
        when (action) {
            0 -> {
                val context = argument as Context?
                com.inmobi.media.r_2.a(target as f5_2?, context, timestamp)
            }
            1 -> {
                val activityName = target as String?
                val appContext = argument as Context?
                val currentSession = SessionTracker.currentSession
                // The previous event time is read before the session can be replaced, because the
                // gap check below needs it.
                val lastEventTime: Long? = if (currentSession != null) {
                    currentSession.lastEventTime as Long?
                } else {
                    null
                }
                if (SessionTracker.currentSession == null) {
                    // first event: start a new session
                    SessionTracker.currentSession = SessionState(timestamp, null)
                    SessionLogger.logActivateApp(appContext, activityName, SessionTracker.appId)
                } else if (lastEventTime != null) {
                    // For example, with no settings and events at 10,000 ms and 75,000 ms, the gap
                    // is 65,000, which exceeds 60 × 1000. The old session is logged as deactivated
                    // and a new one starts. A gap of 5,000 only increments interruptionCount.
                    val suspendDuration = timestamp - lastEventTime
                    val tag = SessionTracker.TAG
                    val settings = com.facebook.internal.A_2.b(com.facebook.m_2.b())
                    // the timeout is in seconds, 60 when no settings are known
                    if (suspendDuration > (if (settings == null) 60 else settings.b) * 1000) {
                        // Deactivation is logged with the old session before the new one is
                        // assigned, so the log receives the session that ended.
                        SessionLogger.logDeactivateApp(activityName, SessionTracker.currentSession, SessionTracker.appId)
                        SessionLogger.logActivateApp(appContext, activityName, SessionTracker.appId)
                        SessionTracker.currentSession = SessionState(timestamp, null)
                    } else if (suspendDuration > 1000L) {
                        val session = SessionTracker.currentSession
                        if (session != null) {
                            session.interruptionCount++
                        }
                    }
                }
                val updatedSession = SessionTracker.currentSession
                if (updatedSession != null) {
                    updatedSession.lastEventTime = timestamp
                }
                val savedSession = SessionTracker.currentSession
                if (savedSession != null) {
                    // Persisting after every event keeps the stored lastEventTime current for the
                    // next gap check.
                    savedSession.persist()
                }
            }
            2 -> {
                val bridge = target as PlayerListenerBridge
                val sdkVersion = PlatformUtil.sdkInt
                val player: PlayerCore = (bridge.playerHolder as PlayerHolder).player
                val analyticsCollector: AnalyticsCollector = player.analyticsCollector
                val eventTime: EventTime = analyticsCollector.currentEventTime()
                val output = argument
                // Event 26 reaches analytics on every run, carrying the output and the timestamp.
                analyticsCollector.sendEvent(eventTime, 26, RenderedOutputEvent(eventTime, output, timestamp))
                // The check uses reference identity, so listeners hear of the render only when
                // this exact object is the player's current video output.
                if (player.videoOutput === output) {
                    val event = ListenerEvent(6)
                    player.listeners.sendEvent(26, event)
                }
            }
            3 -> w4_2.a(target as w4_2?, argument as Thread?, timestamp)
            4 -> hm.s(target as hm?, timestamp, argument as LevelPlayAdError?)
            5 -> com.my.tracker.obfuscated.e0.I(
                target as com.my.tracker.obfuscated.e0?,
                argument as MiniAppEvent?,
                timestamp
            )
            6 -> com.my.tracker.obfuscated.e0.n(
                target as com.my.tracker.obfuscated.e0?,
                argument as String?,
                timestamp
            )
            else -> com.my.tracker.obfuscated.e0.J(
                target as com.my.tracker.obfuscated.e0?,
                argument as AdEvent?,
                timestamp
            )
        }
    }
}
