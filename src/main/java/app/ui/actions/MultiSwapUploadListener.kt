/*
 * Reacts to upload and face choices made in the multi-swap screen by updating MultiSwapFragment
 * and its SwapResultBinding. Choosing an upload hands the work to resolveSourceSelection on a
 * background coroutine tied to the fragment's view lifecycle. Choosing a target face loads its
 * image and moves the result adapter's highlight. Choosing a face with an empty URL routes the
 * user to the upload screen instead of selecting it.
 */
package app.ui.actions

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.adapters2.AdapterCallback
import app.avatar.SwapRequest as UserUpload
import app.locale.AppState
import app.locale.ViewMode
import app.locale.viewLifecycleOwnerOrNull
import app.ui2.SwapResultBinding
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiSwapUploadListener(
    val fragment: MultiSwapFragment,
    val binding: SwapResultBinding,
    val activity: FragmentActivity,
) : AdapterCallback {

    /**
     * Takes the same three values in a different order and forwards them to the primary
     * constructor.
     */
    constructor(activity: FragmentActivity, binding: SwapResultBinding, fragment: MultiSwapFragment) :
        this(fragment, binding, activity)

    override fun onUploadSelected(userUpload: UserUpload) {
        // With no view lifecycle owner the selection is dropped without any work or error.
        val owner = fragment.viewLifecycleOwnerOrNull()
        if (owner != null) {
            owner.lifecycleScope.launch(
                Dispatchers.IO + fragment.scope
            ) { resolveSourceSelection(fragment, userUpload, activity) }
        }
    }

    fun onTargetToSourceSelected(targetToSource: TargetToSourceFace) {
        Glide.with(activity).load(targetToSource.targetFace).placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder).into(binding.target as ImageFilterView)
        // An empty sourceUrl clears the highlight with -1; otherwise the paired sourcePosition is
        // highlighted, and notifyDataSetChanged redraws every row either way.
        if (targetToSource.sourceUrl.isNotEmpty()) {
            fragment.resultAdapter.selectedIndex = targetToSource.sourcePosition
            fragment.resultAdapter.notifyDataSetChanged()
        } else {
            fragment.resultAdapter.selectedIndex = -1
            fragment.resultAdapter.notifyDataSetChanged()
        }
    }

    override fun revert(userUpload: UserUpload) {
    }

    override fun onFaceSelected(userUpload: UserUpload, position: Int) {
        val faceUrl = userUpload.faceUrl
        if (faceUrl.isEmpty()) {
            // The mode is set to MULTI before navigating, and in this path neither the swap flag
            // nor the button changes.
            AppState.setSwapMode(ViewMode.MULTI)
            fragment.navigateTo(destinationId = R.id.swapUploadFragment)
            return
        }
        fragment.isSwapEnabled = true
        // The button is enabled only once the image is also ready; otherwise only isSwapEnabled
        // records the choice, and clearing the tint list drops the button's tint.
        if (fragment.imageReady) {
            binding.button.backgroundTintList = null
            binding.button.isEnabled = true
        }
        fragment.updateSelectedFace(position, faceUrl)
    }
}
