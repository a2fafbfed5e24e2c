/*
 * Holds the gallery image list that loadGalleryImages fills, plus the firstTime flag that it sets
 * once the list has been posted.
 */
package app.generation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.LoadHomeDataUseCase
import com.gardevex.funswap.domain.models.GalleryImages
import javax.inject.Inject

class GalleryViewModel @Inject constructor(
    val getGalleryImagesUseCase: LoadHomeDataUseCase
) : ViewModel() {
    val galleryImagesLiveData =
        MutableLiveData<List<GalleryImages>>()
    val galleryImagesExposed: LiveData<List<GalleryImages>> = galleryImagesLiveData
    var firstTime = false

    /** The gallery and the "already loaded" flag, as UploadTabFragment reads them. */
    val galleryImages get() = galleryImagesExposed
    /**
     * True after the first load has finished, not while a load is running.
     */
    val isLoading get() = firstTime
}
