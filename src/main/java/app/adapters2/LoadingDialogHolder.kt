package app.adapters2

import com.gardevex.funswap.domain.models.GalleryImages

/** Listener of GalleryAdapter: the tapped gallery tile (the camera tile has id -1). */
interface LoadingDialogHolder {
    fun onImageSelected(item: GalleryImages)

    fun loadDialog(item: GalleryImages) = onImageSelected(item)
}
