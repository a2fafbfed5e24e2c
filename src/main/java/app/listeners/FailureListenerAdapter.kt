package app.listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** A task's failure listener (kind 25: the in-app update check): logs the failure, nothing else. */
class FailureListenerAdapter(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("FailureListenerAdapter", "kind $kind: ${e.message}", e)
    }
}
