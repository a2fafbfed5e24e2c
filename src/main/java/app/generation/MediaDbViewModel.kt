package app.generation

import app.avatar.SwappedImage
import app.avatar.SwappedVideo
import app.avatar.SwapDao
import app.common.LoadHomeDataUseCase
import app.remote.UserDaoHolder2
import app.timing.ActivityTimer as InsertImagesIntoDbUseCase
import app.usecase.EnhancedUseCases as ImageUpdateUseCase
import app.usecase.ImageUseCases as MediaDbUseCase
import app.usecase.VideoUseCases as MediaQueryUseCase
import app.usecase.UserDaoUseCases as SavedMediaUseCase
import app.usecase.TemplateUseCases as TemplatesDbUseCase
import androidx.lifecycle.ViewModel

/**
 * ViewModel that provides access to persisted media (images/videos)
 * through database-backed use cases.
 *
 * This ViewModel exposes suspendable methods to
 * read, insert, update, and delete media data while delegating
 * all persistence logic to domain use cases.
 */
class MediaDbViewModel(
    private val getTemplatesFromDbUseCase: TemplatesDbUseCase,
    private val getAvatarTemplatesFromDbUseCase: TemplatesDbUseCase,
    private val getImagesFromDbUseCase: MediaDbUseCase,
    private val getVideosFromDbUseCase: MediaQueryUseCase,
    private val deleteImagesFromDbUseCase: LoadHomeDataUseCase,
    private val deleteVideosFromDbUseCase: MediaDbUseCase,
    private val checkSavedImagesUseCase: SavedMediaUseCase,
    private val checkEnhancedImageUseCase: ImageUpdateUseCase,
    private val getImagesByPathUseCase: MediaQueryUseCase,
    private val insertImagesIntoDbUseCase: InsertImagesIntoDbUseCase,
    private val insertVideosIntoDbUseCase: SavedMediaUseCase,
    private val updateImageInDbUseCase: ImageUpdateUseCase,
) : ViewModel() {

    /** The avatar-templates cache's repository (ChooseAvatarTemplateFragment observes its database). */
    val repository get() = getAvatarTemplatesFromDbUseCase.repository

    /** The cached-templates use case, as ChooseTemplateFragment reads it. */
    val templateUseCase get() = getTemplatesFromDbUseCase

    /**
     * Returns whatever the repository gives; repository exceptions propagate to the caller rather
     * than being caught here.
     */
    suspend fun getImages(): List<SwappedImage> {
        return getImagesFromDbUseCase.repository.getImages()
    }

    suspend fun getVideos(): List<SwappedVideo> {
        return getVideosFromDbUseCase.repository.getVideos()
    }

    /**
     * Deletes only the single image passed in; callers repeat the call for each item.
     */
    suspend fun deleteImages(image: SwappedImage) {
        (deleteImagesFromDbUseCase.repository as UserDaoHolder2).userDao.deleteImage(image)
    }

    suspend fun deleteVideos(video: SwappedVideo) {
        deleteVideosFromDbUseCase.repository.deleteVideo(video)
    }

    /**
     * The result may be null as well as empty, so callers must handle both cases.
     */
    suspend fun getImagesByPath(path: String): SwappedImage? {
        return getImagesByPathUseCase.repository.getImagesByPath(path)
    }

    /**
     * Inserts one image per call; a duplicate is handled as the repository decides.
     */
    suspend fun insertImages(image: SwappedImage) {
        (insertImagesIntoDbUseCase.repository as SwapDao).insertImage(image)
    }

    suspend fun insertVideos(video: SwappedVideo) {
        insertVideosIntoDbUseCase.repository.insertVideo(video)
    }

    /**
     * The return only forwards Unit; the repository's update result is not otherwise used.
     */
    suspend fun updateImage(image: SwappedImage) {
        return updateImageInDbUseCase.repository.updateImage(image)
    }
}
