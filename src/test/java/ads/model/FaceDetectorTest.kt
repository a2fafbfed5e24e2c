package ads.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Face detection of a template or a picked picture (ML Kit stand-in: one face per solid block): one face goes to the
 * single-swap callback, several go to the multi-swap callback ordered left to right.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceDetectorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A white picture with a solid square at each (left, top), saved as a JPEG file. */
    private fun picture(vararg squares: Pair<Int, Int>): String {
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.rgb(200, 40, 40) }
        for ((left, top) in squares) canvas.drawRect(left.toFloat(), top.toFloat(), left + 60f, top + 60f, paint)
        val file = File(context.cacheDir, "faces_${squares.size}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.path
    }

    private class Calls {
        var single: Face? = null
        var multi: List<Any?>? = null
        var multiTarget: ActionTarget? = null
        var failed = false
    }

    private fun detect(path: String): Calls {
        val calls = Calls()
        runBlocking {
            FaceDetector.detectFaces(context, path, ActionTarget.TARGET,
                { faces, target -> calls.multi = faces; calls.multiTarget = target },
                { face -> calls.single = face as Face },
                { calls.failed = true })
        }
        shadowOf(Looper.getMainLooper()).idle()
        return calls
    }

    @Test
    fun severalFacesGoToTheMultiSwapLeftToRight() {
        // The upper square is to the right, so reading order and left-to-right order differ.
        val calls = detect(picture(150 to 20, 20 to 140))
        val faces = calls.multi!!.map { it as Face }
        assertEquals(ActionTarget.MULTI_SWAP_TARGET, calls.multiTarget)
        assertEquals(2, faces.size)
        assertEquals(true, faces[0].boundingBox.left < faces[1].boundingBox.left)
        assertEquals(null, calls.single)
    }

    @Test
    fun oneFaceGoesToTheSingleSwapAndNoFaceToTheFailure() {
        val one = detect(picture(90 to 90))
        assertEquals(true, one.single != null && one.multi == null && !one.failed)
        val none = detect(picture())
        assertEquals(true, none.failed && none.single == null && none.multi == null)
    }
}
