/*
 * Holds the LiveData that template screens observe and starts the paged template load. Five
 * MutableLiveData fields are each exposed under two or more names, so one post reaches every
 * alias. loadTemplates hands the whole view model to SpecificTemplatesCoroutine, and
 * loadBothTemplates posts into templateResponseLiveData, which screens read as videoTemplates.
 */
package app.generation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.timing.ActivityTimer
import com.gardevex.funswap.domain.models.AvatarStylesResponse
import app.usecase.TemplateFetchUseCase as GetTemplatesUseCase
import com.gardevex.funswap.domain.models.TemplatesResponse
import com.gardevex.funswap.presentation.uistates.SpecificTemplateUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * getTemplatesUseCase and getAvatarTemplatesUseCase share one type, and loadBothTemplates reads
 * getTemplatesUseCase's repository directly.
 */
class FaceSwapViewModel2 @Inject constructor(
    val getTemplatesUseCase: GetTemplatesUseCase,
    val getSpecificTemplatesUseCase: ActivityTimer,
    val getAvatarTemplatesUseCase: GetTemplatesUseCase,
) : ViewModel() {

    val _templatesLiveData =
        MutableLiveData<TemplatesResponse>()
    val _avatarTemplatesLiveData =
        MutableLiveData<TemplatesResponse>()
    val _specificTemplatesLiveData =
        MutableLiveData<TemplatesResponse>()
    val templateResponseLiveData =
        MutableLiveData<TemplatesResponse>()
    /**
     * _templatesLoading carries SpecificTemplateUiState and _allTemplatesLoading carries
     * AvatarStylesResponse, so loadingLiveData and errorLiveData hold those types rather than
     * flags or messages.
     */
    val _templatesLoading = MutableLiveData<SpecificTemplateUiState>()
    val _allTemplatesLoading = MutableLiveData<AvatarStylesResponse>()

    // Each value under the names its writers and readers use: the startup loads (home, single, multi, video templates,
    // avatar styles) and the paged load.
    val templatesLiveData get() = _templatesLiveData
    val allTemplates get() = _templatesLiveData
    val avatarTemplatesLiveData get() = _avatarTemplatesLiveData
    val singleTemplates get() = _avatarTemplatesLiveData
    val specificTemplatesLiveData get() = _specificTemplatesLiveData
    val multiTemplates get() = _specificTemplatesLiveData
    val videoTemplates get() = templateResponseLiveData
    val loadingLiveData get() = _templatesLoading
    val specificTemplatesState get() = _templatesLoading
    val errorLiveData get() = _allTemplatesLoading
    val avatarStyles get() = _allTemplatesLoading

    // Receives uncaught failures of the template loads
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Returns the same handler instance that loadTemplates adds to its launch context.
     */
    val launchContext get() = exceptionHandler

    fun loadTemplates(
        page: Int,
        pageSize: Int,
        appType: Int,
        face_type: String,
        getAll: Boolean,
        removeFaces: Boolean,
        packagename: String
    ) {
        // Runs on Dispatchers.IO in viewModelScope, so the load is cancelled when the view model
        // is cleared, and LiveData written from this coroutine has to go through postValue.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            SpecificTemplatesCoroutine(
                this@FaceSwapViewModel2, page, pageSize, appType, face_type, getAll, removeFaces, packagename
            ).run()
        }
    }
}
