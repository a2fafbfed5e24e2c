/*
 * Loads an image through Glide, re-encodes it as JPEG and starts ML Kit face detection on it, as
 * the suspend block that FaceDetector.detectFaces runs on the IO dispatcher. The result comes
 * later through listeners on the returned Task: FaceCallback kind 0 handles success and onFailure
 * handles failure. Load errors and out-of-memory errors are logged and reported through onFailure
 * rather than thrown.
 */
package ads.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock
import android.util.Log
import app.dispatch3.BitmapLoader
import app.dispatch3.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.mlkit.vision.common.InputImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FaceBitmapDetector(val imageUrl: String, val context: Context, val onFailure: Function0<Unit>, val detection: ActionTarget, val onFaces: Function1<Any, Any?>, val onSuccess: Function2<List<Any?>, ActionTarget, Any?>, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val future = this.onFailure
        val imageUrl = this.imageUrl
        try {
            val outputStream = ByteArrayOutputStream()
            // Only URLs starting with "https" take the plain remote load; "http" URLs and local
            // paths fall through to the SDK check.
            val futureTarget = if (imageUrl.startsWith("https")) {
                    // Int.MIN_VALUE for both sizes is Glide's original-size marker, so the bitmap
                    // is not downscaled.
                    Glide.with(this.context).asBitmap().load(imageUrl).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                } else if (Build.VERSION.SDK_INT >= 29) {
                    // On API 29 and above, a non-https source is first mapped through
                    // BitmapLoader.resolveSource, and its raw data is cached on disk.
                    Glide.with(this.context).asBitmap().load(BitmapLoader.resolveSource(imageUrl)).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA) as RequestOptions).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                } else {
                    Glide.with(this.context).asBitmap().load(imageUrl).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                }
            // get() blocks this IO thread until Glide finishes or throws, and the catch blocks
            // below handle a throw.
            val loadedBitmap = futureTarget.get() as Bitmap?
            if (loadedBitmap != null) {
                val target = this.detection
                val faces = this.onFaces
                val onSuccess = this.onSuccess
                loadedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
                Glide.with(this.context).clear(futureTarget)
                val bytes = outputStream.toByteArray()
                // Decoding the JPEG bytes gives a new bitmap, separate from the one released by
                // clear() above, and ML Kit reads only this new one.
                val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
                val baseLifetimeUs = SystemClock.elapsedRealtime()
                val inputImage = InputImage.fromBitmap(bitmap, 0)
                // Returns the pending Task at once, so detection results reach the listeners only
                // after this block and the caller's lock have finished.
                return FaceDetector.client.process(inputImage).addOnSuccessListener(EventBus(FaceCallback(0, target, faces, onSuccess, future), 14)).addOnFailureListener(EventBus(future, 15))
            }
            // A null bitmap ends here without calling onFailure.
            return null
        } catch (e: Exception) {
            Log.i("checkFace", "detectFace: catch1 $e")
            future.invoke()
        } catch (e: OutOfMemoryError) {
            Log.i("checkFace", "detectFace: catch3 $e")
            future.invoke()
        }
        return Unit
    }
}
