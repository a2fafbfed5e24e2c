/*
 * Looks up the stored image record for the current promo code through the fragment's image view
 * model and shows it in the preview with Glide at 400 by 300, with the failure drawable as both
 * placeholder and error image.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.generation.MediaDbViewModel
import app.locale.AppState
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment

/**
 * Loads SavedImageFragment preview and sets Glide image.
 */
class SavedImageLoader(
    private val fragment: SavedImageFragment,
    private val requiredActivity: FragmentActivity,
) {
    suspend fun load() {
        // Nothing loads without image data or without a promo code.
        if (fragment.imageData == null) return

        val imageByPath = AppState.promoCode?.let { promoCode ->
            (fragment.imageViewModel.value as MediaDbViewModel)
                .getImagesByPath(promoCode)
        }

        imageByPath?.let {
            // noWatermark true selects the clean path.
            val path = if (it.noWatermark) it.imagePath else it.imageWatermark

            Glide.with(requiredActivity)
                .load(path)
                .override(400, 300)
                .placeholder(R.drawable.failed_img)
                .error(R.drawable.failed_img)
                .into(fragment.binding!!.imageView)
        }
    }
}
