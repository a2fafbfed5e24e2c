/*
 * Holds one shared ML Kit face detector client built with default options, plus a mutex. Each
 * detectFaces request runs as a FaceBitmapDetector block on Dispatchers.IO, with sharedScope added
 * to its context.
 */
package ads.model

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import ads.model.AppConfig as FaceContextElement

object FaceDetector {
    val mutex = Mutex()
    val sharedScope = FaceContextElement(CoroutineExceptionHandler.Key, 0)
    val client = run {
        val options = FaceDetectorOptions.Builder().build()
        FaceDetection.getClient(options)
    }

    // Runs one detection at a time on the IO dispatcher.
    suspend fun detectFaces(context: Context, imageUrl: String, detection: ActionTarget, onSuccess: Function2<List<Any?>, ActionTarget, Any?> = FaceFoldOperation(0), onFaces: Function1<Any, Any?>, onFailure: Function0<Unit>) {
        // The lock covers only the image load and the start of detection, so ML Kit listeners may
        // still run after unlock.
        FaceDetector.mutex.lock()
        try {
            withContext(Dispatchers.IO + FaceDetector.sharedScope, FaceBitmapDetector(imageUrl, context, onFailure, detection, onFaces, onSuccess, null) as suspend CoroutineScope.() -> Any?)
        } finally {
            // Unlocking in finally frees the mutex even if the block throws or is cancelled.
            FaceDetector.mutex.unlock()
        }
    }
}
