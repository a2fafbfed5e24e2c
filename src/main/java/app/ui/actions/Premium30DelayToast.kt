package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui2.DialogHostFragment
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import kotlinx.coroutines.delay

suspend fun premium30DelayToast(fragment: Premium30Fragment, activity: FragmentActivity) {
    // If cancelled during this 100 ms pause, neither the navigation nor the toast runs.
    delay(100)
    val destinationId = 2131362914
    DialogHostFragment.navigateTo(fragment, null, destinationId, 5)

    val toastMessage = fragment.getString(2132017828)
    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
}
