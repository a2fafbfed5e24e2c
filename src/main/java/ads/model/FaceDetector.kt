package ads.model

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import nc.z_2

object FaceDetector {
    val mutex = Mutex()
    val sharedScope = FaceContextElement(z_2.a, 0)
    /**
     * Built once on first use of the object and shared by every detection.
     */
    val client = run {
        val options = l8.d_2()
        val registrar = h8.f_2.c().a(m8.d_2::class.java) as m8.d_2
        m8.a_2(registrar.a.m(options) as m8.g_2, registrar.b, options)
    }

    // Runs one detection at a time on the IO dispatcher.
    suspend fun detectFaces(context: Context, imageUrl: String, detection: ActionTarget, onSuccess: Function2<List<Any?>, ActionTarget, Any?> = FaceFoldOperation(0), onFaces: Function1<Any, Unit>, onFailure: Function0<Unit>) {
        // Concurrent callers wait here; the finally unlocks even if the block throws or is
        // cancelled.
        FaceDetector.mutex.lock()
        try {
            withContext(Dispatchers.IO + FaceDetector.sharedScope, FaceBitmapDetector(imageUrl, context, onFailure, detection, onFaces, onSuccess, null) as suspend CoroutineScope.() -> Any?)
        } finally {
            FaceDetector.mutex.unlock()
        }
    }
}
