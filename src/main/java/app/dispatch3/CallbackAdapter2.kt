/*
 * A single adapter implements many SDK and framework listener interfaces and forwards each
 * callback to the object held in t. The integer k selects which cast and call a callback makes. A
 * mismatch between k and the real type of t fails with a ClassCastException at the cast. Most
 * callbacks are one-line forwards. The exceptions are invoke, which updates player-listener
 * fields; onUserEarnedReward, which updates shared RewardedAds flags; and the File callback. That
 * callback reads a tensor file, renames the tensors, builds an I4.b_2 model, and then applies or
 * downloads a rule file for each entry in t.
 */
package app.dispatch3

import A2.c_2
import Q0.u_2
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.ads.DownloadCallback
import app.ads.RewardedAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.inmobi.media.d1_2
import com.inmobi.media.e1_2
import com.my.target.InstreamResearch
import com.my.target.a1_2
import com.my.target.a3_2
import com.my.target.a5
import com.my.target.b1
import com.my.target.bc
import com.my.target.c8_2
import com.my.target.common.MyTargetActivity
import com.my.target.d8_2
import com.my.target.d9_2
import com.my.target.dc_2
import com.my.target.e3_2
import com.my.target.f1
import com.my.target.f5_2
import com.my.target.gc_2
import com.my.target.l1_2
import com.my.target.m8_2
import com.my.target.m_2
import com.my.target.s3_2
import com.my.target.t_2
import com.my.target.u3_2
import com.my.target.y5_2
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import net.premiumads.sdk.admob.PremiumRewardedAd
import org.json.JSONObject
import w0.X_2
import z0.k_2

/**
 * t is the forwarding target and k is the kind. Each kind sets which interfaces' callbacks are
 * meaningful for an instance and what type t must have for them.
 */
class CallbackAdapter2(
    @JvmField val t: Any?,
    @JvmField val k: Int,
) : OnSuccessListener<Any?>,
    k_2<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnUserEarnedRewardListener,
    A0.w_2,
    OnFailureListener,
    H4.j_2,
    s3_2.b_2,
    a3_2.b_2,
    f1.a_2,
    a1_2.a_2,
    dc_2.a_2,
    l1_2,
    m8_2,
    gc_2.d_2,
    f5_2.b_2, NavigationBarView.OnItemSelectedListener {

    /**
     * Keeps only source as the target with kind 1 and drops the other two arguments.
     */
    constructor(source: D0.s_2?, unusedFirst: J6.a_2?, unusedSecond: u2.p_2?) : this(source, 1)

    /**
     * Keeps only mediaLoadData, with kind 12. Kind 12 falls into invoke's else branch, which
     * copies its a field into the listener's w.
     */
    constructor(
        eventTime: F0.a_2?,
        loadEventInfo: u_2?,
        mediaLoadData: Q0.z_2?,
        error: IOException?,
        wasCanceled: Boolean,
    ) : this(mediaLoadData, 12)

    /**
     * The eventTime is dropped; value and kind are stored as given.
     */
    constructor(eventTime: F0.a_2?, value: Any?, kind: Int) : this(value, kind)

    override fun a() {
        // Kind 22 and kind 27 have their own targets. Every other kind, including 1 and 12, treats
        // t as f5_2.
        when (k) {
            22 -> (t as b1).a()
            27 -> (t as MyTargetActivity).finish()
            else -> (t as f5_2).a()
        }
    }

    override fun b() {
        (t as a5).g()
    }

    override fun a(view: View?, which: Int) {
        (t as d9_2).a(view, which)
    }

    override fun b(time: Long, data: z0.r_2?) {
        // The array passed on is the c field of t, cast to Y0.H_2 elements without a check on its
        // contents.
        Y0.b_2.d(time, data, (t as c_2).c as Array<Y0.H_2>)
    }

    override fun a(p0: t_2?, p1: m_2?) {
        (t as InstreamResearch).a(p0 as u3_2?, p1)
    }

    override fun a(result: Any?) {
        (t as c8_2).a(result as y5_2?)
    }

    override fun a(flag: Boolean) {
        // Only kinds 20, 23 and 25 pick a specific target; every other kind casts t to e3_2.
        when (k) {
            20 -> (t as a3_2).a(flag)
            23 -> (t as bc).a(flag)
            25 -> (t as d8_2).a(flag)
            else -> (t as e3_2).a(flag)
        }
    }

    /**
     * Reads a model file (little-endian header length, JSON header of tensor shapes, then float data),
     * builds the model from it and applies it to every rule in the owner list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(file: File) {
        // The cast is unchecked, so a wrong element type surfaces only when the loop below reads a
        // rule.
        val slaves = t as ArrayList<I4.e_2>

        fun readTensors(): HashMap<String, I4.a_2>? {
            val input: InputStream = FileInputStream(file)
            // The size reported by available() is used as the file length, and exactly that many
            // bytes are read.
            val available = input.available()
            val dataInput = DataInputStream(input)
            val bytes = ByteArray(available)
            dataInput.readFully(bytes)
            dataInput.close()
            // Fewer than 4 bytes cannot hold the header-length prefix, so the read yields null.
            if (available < 4) {
                return null
            }
            val header = ByteBuffer.wrap(bytes, 0, 4)
            header.order(ByteOrder.LITTLE_ENDIAN)
            val headerLength = header.int
            // Tensor data starts right after the prefix and the JSON header; for example, a
            // headerLength of 20 puts the first float block at byte 24.
            var offset = headerLength + 4
            if (available < offset) {
                return null
            }
            val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
            val names = json.names()
            val length = names.length()
            val keys = arrayOfNulls<String>(length)
            for (index in 0 until length) {
                keys[index] = names.getString(index)
            }
            // Keys are sorted so the float blocks are consumed in alphabetical key order. The file
            // must lay its data out in that same order.
            keys.sort()
            val tensors = HashMap<String, I4.a_2>()
            for (key in keys) {
                if (key == null) {
                    continue
                }
                val shapeArray = json.getJSONArray(key)
                val rank = shapeArray.length()
                val shape = IntArray(rank)
                // count is the product of the shape's dimensions. Shape [2, 3] gives count 6 and
                // 24 bytes, and an empty shape gives count 1.
                var count = 1
                for (index in 0 until rank) {
                    shape[index] = shapeArray.getInt(index)
                    count *= shape[index]
                }
                val byteCount = count * 4
                val end = offset + byteCount
                // Any block that runs past the end of the file discards the whole result, not just
                // that tensor.
                if (end > available) {
                    return null
                }
                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                data.order(ByteOrder.LITTLE_ENDIAN)
                val tensor = I4.a_2(shape)
                data.asFloatBuffer().get(tensor.c, 0, count)
                tensors[key] = tensor
                // Each block begins where the previous one ended.
                offset = end
            }
            return tensors
        }

        fun renameTensors(tensors: HashMap<String, I4.a_2>): HashMap<String, I4.a_2>? {
            val renamed = HashMap<String, I4.a_2>()
            // When R4.a_2.b flags I4.b_2, or reading its mapping throws, the throwable is reported
            // to R4.a_2.a and no mapping is used.
            val mapping: Map<String, String>? = if (!R4.a_2.b(I4.b_2::class.java)) {
                try {
                    I4.b_2.m as Map<String, String>?
                } catch (e: Throwable) {
                    R4.a_2.a(I4.b_2::class.java, e)
                    null
                }
            } else {
                null
            }
            for (entry in tensors.entries) {
                // A key found in the mapping is replaced by its mapped name. If the mapped value
                // is null, the whole rename returns null.
                val key: String = if (mapping!!.containsKey(entry.key)) {
                    mapping[entry.key] ?: return null
                } else {
                    entry.key
                }
                renamed[key] = entry.value
            }
            return renamed
        }

        // Ordinary exceptions while reading, such as I/O or JSON errors, yield null silently.
        // Other throwables are reported to R4.a_2.a first.
        val tensors: HashMap<String, I4.a_2>? = if (!R4.a_2.b(I4.i_2::class.java)) {
            try {
                readTensors()
            } catch (e: Exception) {
                null
            } catch (e: Throwable) {
                R4.a_2.a(I4.i_2::class.java, e)
                null
            }
        } else {
            null
        }
        val renamed = if (tensors != null) renameTensors(tensors) else null
        // If the model constructor throws, no rule is processed at all.
        val model: I4.b_2? = if (renamed != null) {
            try {
                I4.b_2(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (rule in slaves) {
                // For example, a rule with a "x" and d 3 looks for the file "x_3_rule" in the
                // directory from I4.i_2.b().
                val fileName = "${rule.a}_${rule.d}_rule"
                val callback = DownloadCallback(4, rule, model)
                val ruleFile = File(I4.i_2.b(), fileName)
                val url = rule.c
                // A download starts only when the rule has a URL and the file is not present yet.
                // Otherwise the callback is applied at once to the local file path.
                if (url != null && !ruleFile.exists()) {
                    H4.k_2(url, ruleFile, callback).execute()
                    continue
                }
                callback.a(ruleFile)
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Kinds 2 to 6 forward to a w0.J_2 listener. Kinds 10, 11 and every other kind write into
        // fields of an F0.l listener instead.
        when (k) {
            2 -> (listener as w0.J_2).onMediaMetadataChanged(t as w0.A_2)
            3 -> (listener as w0.J_2).onTrackSelectionParametersChanged(t as X_2)
            4 -> (listener as w0.J_2).onCues(t as y0.c_2)
            5 -> (listener as w0.J_2).onMediaMetadataChanged((t as E0.C_2).a.Q)
            6 -> (listener as w0.J_2).onMetadata(t as w0.C_2)
            10 -> (listener as F0.l).o = t as w0.F_2?
            11 -> {
                val analyticsListener = listener as F0.l
                // The counters accumulate across calls: y grows by g and z grows by e each time.
                val y = analyticsListener.y
                val counters = t as E0.f_2
                analyticsListener.y = y + counters.g
                analyticsListener.z += counters.e
            }
            else -> {
                val analyticsListener = listener as F0.l
                analyticsListener.w = (t as Q0.z_2).a
            }
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Nothing to do beyond requiring the owner to be set.
        t as Q0.K_2
    }

    override fun onFailure(exception: Exception) {
        // The failure is logged, and then the no-argument function held in t runs; the exception
        // itself is not passed on.
        Log.i("checkFace", "detectFace: fail")
        (t as Function0<*>).invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p0: Any?) {
        // Kind 0 hands the result to e1_2 with t as d1_2. Every other kind passes it to t as a
        // one-argument function.
        when (k) {
            0 -> e1_2.a(t as d1_2, p0)
            else -> (t as Function1<Any?, *>).invoke(p0)
        }
    }

    /**
     * Kind 15 (the bottom navigation of MainFragment, t = its NavController): opens the tab's destination as
     * single top, popping back to the graph's start with state saved and restored, as NavigationUI does.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = t as NavController
        val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, false, true).build()
        return try {
            navController.navigate(item.itemId, null, options)
            // Returns true only when the new current destination, or one of its parents, has the
            // item's id. A navigation rejected with IllegalArgumentException returns false, so the
            // item is not shown as selected.
            navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUserEarnedReward(item: RewardItem) {
        // Kind 9 records the reward in the shared RewardedAds flags. Every other kind forwards to
        // the premium ad's listener c, and only when c is set.
        when (k) {
            9 -> {
                RewardedAds.rewardEarned = true
                // t is called with true only if the ad was already dismissed. Otherwise this
                // method records the reward in the flag and does not call t.
                if (RewardedAds.adDismissed) {
                    (t as Function1<Boolean, *>).invoke(true)
                }
                val dismissCalled = RewardedAds.adDismissed
                Log.d("Rewarded_ad_log", "Reward Given: $item , dismiss called: $dismissCalled")
            }
            else -> {
                (t as PremiumRewardedAd).c?.onUserEarnedReward(item)
            }
        }
    }
}
