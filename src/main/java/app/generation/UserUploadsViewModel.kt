/*
 * Gives upload screens list, insert, update and delete access to the user's uploaded images. Each
 * method casts its use case's repository to UserDaoHolder and calls userDao directly, so all four
 * use cases must hold a repository of that type. The list comes back as LiveData, while the writes
 * are suspend calls.
 */
package app.generation

import app.adapters.MultiCallbackAdapter
import app.avatar.SwapRequest
import androidx.lifecycle.LiveData
import app.common.LoadHomeDataUseCase
import app.media.handler.PremiumDialogBinding
import app.remote.UserDaoHolder
import app.wrap.ObjectWrapper
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserUploadsViewModel @Inject constructor(
    private val getUserUploadImagesUseCase: LoadHomeDataUseCase,
    private val insertUserUploadImagesUseCase: MultiCallbackAdapter,
    private val updateUserUploadImagesUseCase: ObjectWrapper,
    private val deleteUserUploadImagesUseCase: PremiumDialogBinding
) : ViewModel() {
    /**
     * getUploads, swapResult and getUploadState all forward here, and each call asks the dao
     * again.
     */
    fun getUserUploadImagesUseCase(): LiveData<List<SwapRequest>> {
        val dao = (getUserUploadImagesUseCase.repository as UserDaoHolder).userDao
        return dao.getUserImages()
    }

    /** The uploads list under the name the video swap screen calls. */
    fun getUploads() = getUserUploadImagesUseCase()

    suspend fun insertUserUpload(image: SwapRequest) {
        val dao = (insertUserUploadImagesUseCase.repository as UserDaoHolder).userDao
        dao.insertUserImages(image)
    }

    /**
     * The dao takes the key first and then the image, the reverse of this method's parameter
     * order.
     */
    suspend fun updateUserUpload(image: String, key: String) {
        val dao = (updateUserUploadImagesUseCase.repository as UserDaoHolder).userDao
        dao.updateUserImages(key, image)
    }

    suspend fun deleteUserUpload(key: String) {
        val dao = (deleteUserUploadImagesUseCase.repository as UserDaoHolder).userDao
        dao.deleteUserImages(key)
    }

    // Names the single and multi swap screens read the uploads list under.
    fun swapResult() = getUserUploadImagesUseCase()
    fun getUploadState() = getUserUploadImagesUseCase()

    /** The upload chosen as the swap's source; -1 for none. */
    var selectedIndex = -1
}
