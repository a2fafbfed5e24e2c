/*
 * Lets one Runnable class carry many small jobs, each picked by an integer kind and fed two
 * untyped arguments. run() switches on kind, casts both arguments to the types that branch expects
 * and passes them to the matching call. Most branches forward to a single static call. Kinds 1 and
 * 2 do their work inline: kind 1 sets preferences lazily and kind 2 pushes a tracker's state to
 * its controllers. Kinds 0 to 28 each have their own branch, and every other value falls through
 * to the last branch.
 */
package app.dispatch

import perfcache.PerfPreferencesCache
import worktrackers.ActivityTask
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.view.WindowInsets
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAudio
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.B1_2
import com.inmobi.media.C1_2
import com.inmobi.media.C7_2
import com.inmobi.media.C8_2
import com.inmobi.media.E0_2
import com.inmobi.media.G6_2
import com.inmobi.media.I0_2
import com.inmobi.media.Ic_2
import com.inmobi.media.Mc_2
import com.inmobi.media.N3_2
import com.inmobi.media.P7_2
import com.inmobi.media.Q0_2
import com.inmobi.media.Q5_2
import com.inmobi.media.Q7_2
import com.inmobi.media.Ya_2
import com.inmobi.media.a1_2
import com.inmobi.media.ac_2
import com.inmobi.media.b2_2
import com.inmobi.media.b6_2
import com.inmobi.media.d2_2
import com.inmobi.media.d9_2
import com.inmobi.media.g6
import com.inmobi.media.h1_2
import com.inmobi.media.h6_2
import com.inmobi.media.h7_2
import com.inmobi.media.l6_2
import com.inmobi.media.md
import com.inmobi.media.q8_2
import com.inmobi.media.rc_2
import com.inmobi.media.t8_2
import workconstraints.ConstraintController
import org.json.JSONObject

// Runs one of several small tasks, chosen by kind, on the two stored arguments.
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * The caller must pair each kind with arguments of exactly the types its branch casts to. A
     * mismatch throws ClassCastException here, on whichever thread runs this, not where the
     * runnable was built. A null cast to a non-null type throws as well.
     */
    override fun run() {
        when (kind) {
            0 -> InMobiBanner.a(first as InMobiBanner, second as Function0<*>)
            1 -> {
                // Preferences are set only when none exist yet and a context was given. Repeated
                // runs keep the first instance, and a null context makes the run a no-op.
                val cache = first as PerfPreferencesCache
                val context = second as Context?
                if (cache.sharedPreferences == null && context != null) {
                    // Mode 0 opens the preferences file private to the app.
                    cache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            2 -> {
                // Generics are erased, so this cast only checks that first is a List. A wrong
                // element type fails when each element is used in the loop.
                @Suppress("UNCHECKED_CAST")
                val listenersList = first as List<ConstraintController<Any?>>
                val tracker = second as ActivityTask<*>
                // An empty list does nothing.
                for (controller in listenersList) {
                    // The tracker's state is read again for each controller, not once before the
                    // loop. A change made during the loop therefore reaches the remaining
                    // controllers.
                    val value = tracker.currentState
                    // The value is stored before the callback runs, so the callback can read it
                    // back from the controller.
                    controller.currentValue = value
                    controller.updateCallback(controller.callback, value)
                }
            }
            3 -> C1_2.a(first as C1_2, second as InMobiAudio)
            4 -> C7_2.a(first as C7_2, second as md)
            5 -> G6_2.a(first as G6_2, second as Context)
            6 -> I0_2.a(first as P7_2, second as Q0_2)
            // second is passed uncast, so any value, null included, reaches this call.
            7 -> Ic_2.a(first as Ic_2, second)
            // Kinds 8 to 12 all call Mc_2.a, and the cast on second selects which overload runs.
            8 -> Mc_2.a(first as Mc_2, second as String)
            9 -> Mc_2.a(first as Mc_2, second as B1_2)
            10 -> Mc_2.a(first as Mc_2, second as ByteArray)
            11 -> Mc_2.a(first as Mc_2, second as AdMetaInfo)
            12 -> Mc_2.a(first as Mc_2, second as rc_2)
            13 -> {
                val context = second as Context
                N3_2.a(first as LinkedHashMap<*, *>, context)
            }
            14 -> N3_2.b(first as WindowInsets, second as Context)
            // first is unboxed to Int, so a null or non-Int first throws.
            15 -> N3_2.a(first as Int, second as Context)
            16 -> Q0_2.a(first as Q0_2, second as rc_2)
            17 -> Q0_2.a(first as Q0_2, second as JSONObject)
            18 -> Q0_2.a(first as Context, second as Q0_2)
            19 -> Q5_2.a(first as Q5_2, second as E0_2)
            // first is passed uncast here.
            20 -> Q7_2.a(first, second as Q7_2)
            21 -> Ya_2.a(first as Ya_2, second as String)
            22 -> a1_2.a(first as a1_2, second as ApplicationExitInfo)
            23 -> ac_2.a(first as Intent, second as Context)
            24 -> b6_2.a(first as b6_2, second as C8_2)
            25 -> d9_2.a(first as q8_2, second as t8_2)
            26 -> g6.a(first as g6, second as d2_2)
            27 -> h1_2.a(first as Context, second as h1_2)
            28 -> h7_2.a(first as b2_2, second as h7_2)
            else -> l6_2.a(first as LinkedHashMap<*, *>, second as h6_2)
        }
    }
}
