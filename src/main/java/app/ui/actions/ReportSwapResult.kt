/*
 * Reports a finished swap to the face swap view model, sending the device time zone id, the
 * package name, a fixed key and a last text part as request bodies. The last part is the stored
 * error message when there is one, else the template name; with neither set, nothing is sent.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.TimeZone

class ReportSwapResult(
    private val swapResultFragment: SwapResultFragment,
    private val activity: FragmentActivity
) {

    fun report() {
        val errorMsg = AppState.errorMessage
        if (errorMsg != null) {
            // The cast throws if the activity is not MainActivity.
            val me = activity as MainActivity
            swapResultFragment.faceSwapViewModel.swapFace(
                TimeZone.getDefault().id.toRequestBody(null),
                me.getPackageName().toRequestBody(null),
                "YOUR_APP_KEY".toRequestBody(null), errorMsg.toRequestBody(null)
            )
        } else if (AppState.templateName != null) {
            val me = activity as MainActivity
            swapResultFragment.faceSwapViewModel.swapFace(
                TimeZone.getDefault().id.toRequestBody(null),
                me.getPackageName().toRequestBody(null),
                "YOUR_APP_KEY".toRequestBody(null),
                AppState.templateName!!.toRequestBody(null)
            )
        }
    }
}
