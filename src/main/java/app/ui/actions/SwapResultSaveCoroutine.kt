/*
 * Looks up a stored swapped image by a path kept in shared app state and copies that path into
 * promoCode. It sets the image's watermark flag from the fragment's isLocal, marks it saved and
 * writes it back.
 */
package app.ui.actions

import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

suspend fun saveSwapResult(fragment: SwapResultFragment) {
    // The first available path wins; the second one is only tried when the first is unset.
    AppState.errorMessage?.let {
        AppState.promoCode = it
        // If no image matches the path, promoCode is still overwritten but no image is updated.
        val swapped = fragment.viewModel.getImagesByPath(AppState.errorMessage!!)
        if (swapped != null) {
            swapped.noWatermark = fragment.isLocal
            swapped.isSaved = true
            fragment.viewModel.updateImage(swapped)
        }
        return
    }
    // Reached only when errorMessage is null; if templateName is also null, nothing changes.
    AppState.templateName?.let {
        AppState.promoCode = it
        val swapped = fragment.viewModel.getImagesByPath(AppState.templateName!!)
        if (swapped != null) {
            swapped.noWatermark = fragment.isLocal
            swapped.isSaved = true
            fragment.viewModel.updateImage(swapped)
        }
    }
}
