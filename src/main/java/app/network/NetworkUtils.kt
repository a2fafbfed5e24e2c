package app.network

import android.content.Context
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/** The connectivity check as a Context extension (the monthly trial's purchase asks it before billing). */
object NetworkUtils {
    fun Context.isNetworkConnected(): Boolean = MainActivity.isNetworkAvailable(this)
}
