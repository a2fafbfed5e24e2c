package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui2.DialogHostFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import kotlinx.coroutines.delay

suspend fun videoResultRetryToast(fragment: VideoResultFragment, activity: FragmentActivity) {
    // Same steps as videoResultDelayToast, and the toast follows only after navigateTo returns.
    delay(100)
    val destinationId = 2131362914
    DialogHostFragment.navigateTo(fragment, null, destinationId, 4)

    val toastMessage = fragment.getString(2132017828)
    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
}
