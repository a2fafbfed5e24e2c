package app.wrap

import android.content.Context
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/** Shared helpers of the screens (the connectivity checks: ads and network calls need a connection). */
object BitmapUtils {
    @JvmStatic fun isNetworkAvailable(context: Context): Boolean = MainActivity.isNetworkAvailable(context)

    // Other names callers use for the check above.
    @JvmStatic fun canShowAds(context: Context) = isNetworkAvailable(context)
    @JvmStatic fun hasNetwork(context: Context) = isNetworkAvailable(context)
}
