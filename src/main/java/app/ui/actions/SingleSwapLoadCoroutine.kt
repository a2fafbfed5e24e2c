package app.ui.actions

import android.content.res.ColorStateList
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SingleSwapFragment's face picked in the source picker ([path]): uploaded to the face CDN, the swap
 * button held disabled until UrlResultObserver kind 0 takes the answer as the swap's source.
 */
class SingleSwapLoadCoroutine(
    private val activity: FragmentActivity,
    private val fragment: SingleSwapFragment,
    private val path: String,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main) {
            val observer = UrlResultObserver(fragment, 0)
            fragment.bunnyUrlObserver = observer
            fragment.storageUrlViewModel.bunnyUrlResult.observe(fragment.viewLifecycleOwner, observer)
            fragment.binding!!.btnSwapFace.backgroundTintList = ColorStateList.valueOf(activity.getColor(R.color.button_disabled_bg))
            fragment.binding!!.btnSwapFace.isEnabled = false
        }
        SingleSwapUploadAction(fragment, activity).invoke()
    }
}
