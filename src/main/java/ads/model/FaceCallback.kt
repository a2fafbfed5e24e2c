package ads.model

import android.os.Bundle
import android.util.Log
import app.remote.SortComparator
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class FaceCallback(val kind: Int, val holder: Any?, val callback: Any?, val target: Any?, val fallback: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val faces = p as List<Any>
            // An empty list logs and runs the fallback; no face callback fires.
            if (faces.isNotEmpty()) {
                val callback_ = callback as Function1<Any, Unit>
                when (holder as ActionTarget) {
                    // One face goes straight to the callback; several are sorted with
                    // SortComparator(1) and passed to target as MULTI_SWAP_TARGET.
                    ActionTarget.IMAGE -> if (faces.size == 1) callback_.invoke(faces[0]) else (target as Function2<List<Any>, ActionTarget, Any?>).invoke(faces.sortedWith(SortComparator(1)), ActionTarget.MULTI_SWAP_TARGET)
                    // FACE and MULTI_SWAP_TARGET ignore the detected faces.
                    ActionTarget.FACE -> {}
                    ActionTarget.GALLERY -> callback_.invoke(faces[0])
                    ActionTarget.MULTI_SWAP_TARGET -> {}
                    ActionTarget.NOTHING -> callback_.invoke(faces[0])
                }
            } else {
                Log.i("checkFace", "detectFace: else")
                (fallback as Function0<Unit>).invoke()
            }
            Unit
        }
        1 -> {
            val adHolder = p as J1.i_2
            (holder as Ref.BooleanRef).element = true
            val list = emptyList<Any?>()
            (callback as M1.h_2).a(target as J1.z_2, fallback as Bundle?, adHolder, list)
            Unit
        }
        else -> {
            val store = p as i0.b_2
            val policy = holder as p7.i_2
            val lastKey = callback as String
            val key = target as String
            val counterCollection = fallback as i0.e_2
            val lastPermission = a7.u0_2.r(store, p7.i_2.d, "") as String
            if (lastPermission == lastKey) {
                val deniedCount = policy.c(store, lastKey)
                // Same key as last time: the entry is handled only when its a differs from key.
                if (deniedCount != null && deniedCount.a != key) {
                    synchronized(policy) {
                        policy.d(store, lastKey)
                        val updatedSet = HashSet(a7.u0_2.r(store, counterCollection, HashSet<String>()) as Collection<String>)
                        updatedSet.add(lastKey)
                        store.e(counterCollection, updatedSet)
                    }
                }
            } else {
                val oldest = p7.i_2.c
                var counter = a7.u0_2.r(store, oldest, 0L) as Long
                // Drops the oldest stored entry once the count would reach 30.
                if (counter + 1L == 30L) {
                    synchronized(policy) {
                        // Re-read under the lock, since another thread may have changed it after
                        // the check.
                        counter = a7.u0_2.r(store, oldest, 0L) as Long
                        var oldestPermission = ""
                        var oldestElement: Set<String> = HashSet()
                        var oldestTimestamp: String? = null
                        val all = store.a().entries
                        for (entry in all) {
                            val value = entry.value
                            if (value is Set<*>) {
                                for (timestamp in value as Set<String>) {
                                    // Finds the smallest string across all Set values; only a
                                    // strictly smaller one replaces it, so ties keep the first
                                    // found.
                                    if (oldestTimestamp != null && oldestTimestamp.compareTo(timestamp) <= 0) continue
                                    oldestPermission = (entry.key as i0.e_2).a
                                    oldestTimestamp = timestamp
                                    oldestElement = value as Set<String>
                                }
                            }
                        }
                        val set = HashSet<String?>(oldestElement)
                        // Only that one string is removed, and the smaller set is written back.
                        set.remove(oldestTimestamp)
                        val denied = com.bumptech.glide.d_2.v(oldestPermission)
                        store.e(denied, set)
                        counter -= 1L
                        store.d(p7.i_2.c, counter)
                    }
                }
                val updatedSet = HashSet(a7.u0_2.r(store, counterCollection, HashSet<String>()) as Collection<String>)
                updatedSet.add(lastKey)
                store.e(counterCollection, updatedSet)
                // Stored 29 means the count would reach 30, so the oldest entry is trimmed to 28
                // and 29 is written again.
                store.d(p7.i_2.c, counter + 1L)
                store.d(p7.i_2.d, lastKey)
            }
            null
        }
    }
}
