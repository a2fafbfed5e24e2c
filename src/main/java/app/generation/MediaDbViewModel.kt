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
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.widget.Toast
import app.locale.AppState
import com.gardevex.funswap.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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

    /** Whether the image at [path] was saved (null when no row has it). */
    suspend fun checkSavedImagesUseCase(path: String) = checkSavedImagesUseCase.repository.isImageSaved(path)

    /** Whether the image at [path] is an enhanced one (null when no row has it). */
    suspend fun checkEnhancedImageUseCase(path: String) = checkEnhancedImageUseCase.repository.isImageEnhanced(path)

    // The delete calls under the names the saved viewer uses.
    suspend fun deleteImage(image: SwappedImage) = deleteImages(image)
    suspend fun deleteVideo(video: SwappedVideo) = deleteVideos(video)

    /** The creation the saved viewer shows: the one opened last (AppState.cameraFilePath), a video if it is an .mp4. */
    val receivedMedia: StateFlow<SavedMedia?>
        get() = MutableStateFlow(AppState.cameraFilePath?.let { SavedMedia(if (it.endsWith(".mp4")) "video" else "image", it) })

    /** The viewer's delete: removes the shown creation's row (a video, else the image by its path or watermarked path). */
    fun deleteButtonClicked(activity: Activity) {
        val path = receivedMedia.value?.displayMedia ?: return
        viewModelScope.launch {
            if (path.endsWith(".mp4")) {
                getVideos().find { it.videoPath == path }?.let { deleteVideo(it) }
            } else {
                (getImages().find { it.imagePath == path } ?: getImages().find { it.imageWatermark == path })?.let { deleteImage(it) }
            }
            Toast.makeText(activity, activity.getString(R.string.img_deleted_successfully), Toast.LENGTH_SHORT).show()
        }
    }
}

/** One creation as the saved viewer shows it: [avatarFor] is "image" or "video", [displayMedia] its path. */
data class SavedMedia(val avatarFor: String, val displayMedia: String)

