package helpers

import app.adapters2.LoadingDialogHolder
import app.locale.UiHelpers
import app.ui.actions.SourcePickerAction
import com.gardevex.funswap.domain.models.GalleryImages
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment

/** SourcePickerFragment's gallery taps: the camera tile takes a photo; a picture goes to the crop screen. */
class GalleryItemClickListener(val fragment: SourcePickerFragment) : LoadingDialogHolder {
    override fun onImageSelected(item: GalleryImages) {
        if (item.id == -1) {
            fragment.launchCamera()
        } else {
            fragment.selectedImagePath = item.imagePath
            UiHelpers.invokeSafely(SourcePickerAction(fragment, 1))
        }
    }
}
