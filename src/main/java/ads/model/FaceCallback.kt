/*
 * Routes the face list from a successful ML Kit detection by the ActionTarget in holder. An empty
 * list goes to fallback, and a single chosen face goes to callback; only IMAGE sends several
 * faces, sorted, to target.
 */
package ads.model

import android.util.Log
import app.remote.SortComparator

class FaceCallback(val kind: Int, val holder: Any?, val callback: Any?, val target: Any?, val fallback: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val faces = p as List<Any>
            if (faces.isNotEmpty()) {
                val callback_ = callback as Function1<Any, Unit>
                when (holder as ActionTarget) {
                    // For IMAGE, exactly one face goes to callback, while two or more go sorted to
                    // target tagged MULTI_SWAP_TARGET.
                    ActionTarget.IMAGE -> if (faces.size == 1) callback_.invoke(faces[0]) else (target as Function2<List<Any>, ActionTarget, Any?>).invoke(faces.sortedWith(SortComparator(1)), ActionTarget.MULTI_SWAP_TARGET)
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
        else -> throw IllegalArgumentException("FaceCallback kind $kind")
    }
}
