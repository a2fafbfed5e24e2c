/*
 * Defers one of several calls until run, using a target object, an int argument and a payload,
 * with the call chosen by kind. The kinds forward to static helpers, hand a serializable value to
 * a sink, deliver an activity result or a send failure through a result registry, report a scroll
 * percentage, or notify listener entries. Types are cast only inside run, so a mismatched target
 * or payload throws ClassCastException when the task runs, not when it is built.
 */
package app.dispatch3

import activity.ComponentResultRegistry
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.K1_2
import com.inmobi.media.Ya_2
import com.ironsource.id
import com.ironsource.z_2
import contract.ImmediateResult
import listeners.ErrorListener
import listeners.ListenerEntry
import result.CallbackEntry
import result.ResultRegistry
import serial.SerialSink
import serial.SerialSource
import tabs.ScrollEngagementListener
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runs one of several deferred calls on [target], selected by [kind].
 */
class DispatchTask(
    val target: Any,
    val arg: Int,
    val kind: Int,
    val payload: Any?,
) : Runnable {

    constructor(target: K1_2, payload: Ya_2, arg: Int) : this(target, arg, 0, payload)

    override fun run() {
        when (kind) {
            0 -> K1_2.a(target as K1_2, payload as Ya_2, arg)
            1 -> ((target as SerialSource).sink as SerialSink).accept(arg, payload as Serializable)
            2 -> MaxAdPlacer.b(target as MaxAdPlacer, arg, payload as Collection<Nothing>)
            3 -> id.J(target as id, arg, payload as String?)
            4 -> z_2.i(target as z_2, arg, payload as String?)
            5 -> {
                val result = payload as ImmediateResult
                val registry: ResultRegistry = target as ComponentResultRegistry
                // A request code with no registered key ends the task silently.
                val key = registry.keysByRequestCode[arg] as String? ?: return
                val entry = registry.callbacksByKey[key] as CallbackEntry?
                val callback = entry?.callback
                val value = result.value
                // With no callback registered, the value is parked in parsedResults for later
                // pickup. With a callback, it is delivered only if the key is still in
                // launchedKeys, and removing the key there means each launch receives its result
                // at most once.
                if (callback == null) {
                    registry.pendingResults.remove(key)
                    registry.parsedResults[key] = value
                } else {
                    if (registry.launchedKeys.remove(key)) {
                        callback.onActivityResult(value)
                    }
                }
            }
            6 -> {
                // Reports the failed launch as a result Intent that carries the exception,
                // dispatched with result code 0.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (target as ComponentResultRegistry).dispatchResult(arg, 0, intent)
            }
            7 -> (target as ScrollEngagementListener).onGreatestScrollPercentageIncreased(
                arg,
                payload as Bundle,
            )
            else -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed by
                // listener callbacks do not change this loop. Released entries are skipped.
                for (holder in (target as CopyOnWriteArraySet<ListenerEntry>)) {
                    if (!holder.released) {
                        // An arg of -1 means no flag is recorded, but the entry is still marked
                        // pending and notified.
                        if (arg != -1) {
                            holder.flags.add(arg)
                        }
                        holder.iterationPending = true
                        (payload as ErrorListener).invoke(holder.listener)
                    }
                }
            }
        }
    }
}
