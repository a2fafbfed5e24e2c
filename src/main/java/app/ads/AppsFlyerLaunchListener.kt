/*
 * Receives the outcome of an AppsFlyer request and logs it, but only when built with code 0; with
 * codes 1 and 2, and with any other value, neither callback does anything.
 */
package app.ads

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerLaunchListener(val code: Int) : AppsFlyerRequestListener {
    override fun onSuccess() {
        when (code) {
            0 -> {
                Log.d("AppFlyer", "Launch sent successfully")
            }

            1 -> {}
            2 -> {}
        }
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        when (code) {
            0 -> {
                // The SDK's error code and description are logged on separate lines under the same
                // tag as the success message.
                Log.d("AppFlyer", "Launch failed to be sent:\n" + "Error code: $errorCode" + "\n" + "Error description: $errorDesc")
            }

            1 -> {}
            2 -> {}
        }
    }

    private val reset: Unit
        get() {
            when (code) {
                0 -> {}
                1 -> {}
                2 -> {}
            }
        }
}
