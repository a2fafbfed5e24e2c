/*
 * One callback class serves three MultiSwapFragment observers, picked by kind. With kind 0 it
 * takes a swap task state: Success stores the result URLs in AppState and starts runMultiSwap,
 * Error hands off to MultiSwapErrorHandler. With kind 1 it takes the request list, links target
 * faces to source indices and switches between the preview image and the tooltip. Any other kind
 * opens the result screen. Kind 0 acts only while the fragment is attached to a MainActivity.
 * Every kind dereferences binding, which must be non-null.
 */
package app.ui.actions

import com.gardevex.funswap.R
import api.ServerSettings
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.avatar.SwapRequest
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.DialogHostFragment as NavigationHelper
import app.generation.PathUtils
import com.bumptech.glide.Glide
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiSwapCallback2(
    private val fragment: MultiSwapFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * p1 is cast to whatever the branch expects, so pairing a kind with a value of another type
     * throws ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as SwapFaceUiState?

                fragment.activity?.let { activity ->
                    if (activity !is MainActivity) return@let

                    if (state is SwapFaceUiState.Error) {
                        // Handle the error on the main thread
                        CoroutineScope(Dispatchers.Main + fragment.exceptionHandler).launch {
                            MultiSwapErrorHandler(activity, state, fragment, null).invokeSuspend(Unit)
                        }
                        // Resetting taskResult means a repeated delivery of the same result is not
                        // handled twice. A null state matches neither branch and does nothing.
                        fragment.swapViewModel.taskResult.value = null
                    } else if (state is SwapFaceUiState.Success) {
                        val result = state.result

                        // Store the result URLs
                        AppState.withoutWatermarkUrl = PathUtils.joinUrl(
                            ServerSettings.host("media") + "/",
                            result.without_watermark_path
                        )
                        // Each URL is joinUrl of the media host plus "/" and a server path. The
                        // saved copy starts equal to the no-watermark URL.
                        AppState.savedWithoutWatermarkUrl = AppState.withoutWatermarkUrl
                        AppState.imageUrl = PathUtils.joinUrl(
                            ServerSettings.host("media") + "/",
                            result.output_path
                        )
                        // promoCode receives the same output-path URL as imageUrl.
                        AppState.promoCode = PathUtils.joinUrl(
                            ServerSettings.host("media") + "/",
                            result.output_path
                        )

                        CoroutineScope(Dispatchers.Main + fragment.exceptionHandler).launch {
                            fragment.runMultiSwap(activity)
                        }
                        fragment.swapViewModel.taskResult.value = null
                    }
                }
            }

            1 -> {
                // The element type is not checked at runtime, so a wrong element type fails only
                // when an element is read.
                val data = p1 as List<SwapRequest>
                if (data.isNotEmpty()) {
                    UiHelpers.show(fragment.binding!!.originalImage)
                    UiHelpers.hide(fragment.binding!!.tvTooltip)
                    UiHelpers.hide(fragment.binding!!.ivTooltip)
                    // For each request, every face whose sourceUrl matches it gets that request's
                    // index. For example, data [A, B] gives faces sourced from B position 1. Faces
                    // with no match keep their old sourcePosition, and duplicate URLs leave the
                    // last index.
                    for (index in data.indices) {
                        // Use index to set the sourcePosition
                        for (face in AppConstants.targetToSourceFaces.indices) {
                            if (data[index].sourceUrl == AppConstants.targetToSourceFaces[face].sourceUrl) {
                                AppConstants.targetToSourceFaces[face].sourcePosition = index
                            }
                        }
                    }
                    // A negative or out-of-range selectedPosition skips the reload, so the preview
                    // keeps whatever image it already shows.
                    if (AppConstants.targetToSourceFaces.size > 0 && fragment.faceAdapter.selectedPosition >= 0 && fragment.faceAdapter.selectedPosition < AppConstants.targetToSourceFaces.size) {
                        fragment.activity?.let { activity ->
                            if (activity !is MainActivity) return@let
                            // placeholder_result is shown both while loading and when loading
                            // fails.
                            Glide.with(activity)
                                .load(
                                    AppConstants.targetToSourceFaces[fragment.faceAdapter.selectedPosition].targetFace
                                )
                                .placeholder(R.drawable.placeholder_result)
                                .error(R.drawable.placeholder_result)
                                .into(fragment.binding!!.originalImage as ImageFilterView)
                        }
                    }
                } else {
                    UiHelpers.show(fragment.binding!!.tvTooltip)
                    UiHelpers.show(fragment.binding!!.ivTooltip)
                    UiHelpers.hide(fragment.binding!!.originalImage)
                }
                // The adapter receives the list in both branches, including the empty case.
                fragment.resultAdapter.b(data)
            }

            else -> {
                // The Boolean is only cast, never read.
                p1 as Boolean
                // Navigates only when swapResultFragment is not already the tracked destination,
                // so the screen is not opened twice.
                if (fragment.faceViewModel.currentDestinationId != R.id.swapResultFragment) {
                    NavigationHelper.navigate(fragment, null, R.id.swapResultFragment, 4)
                }
            }
        }
    }
}
