package app.wrap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/** Shared helpers of the screens (the connectivity checks: ads and network calls need a connection). */
object BitmapUtils {
    @JvmStatic fun isNetworkAvailable(context: Context): Boolean = MainActivity.isNetworkAvailable(context)

    // Other names callers use for the check above.
    @JvmStatic fun canShowAds(context: Context) = isNetworkAvailable(context)
    @JvmStatic fun hasNetwork(context: Context) = isNetworkAvailable(context)
    @JvmStatic fun isConnected(context: Context) = isNetworkAvailable(context)
    @JvmStatic fun isEligible(context: Context) = isNetworkAvailable(context)

    /** [view] drawn into a bitmap of its size, as the result screen saves and shares it. */
    @JvmStatic fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    // Other names the saved-image and creations screens capture their picture under.
    @JvmStatic fun fromView(view: View) = captureView(view)
    @JvmStatic fun fromImageView(view: View) = captureView(view)
    @JvmStatic fun getBitmap(view: View) = captureView(view)
}
