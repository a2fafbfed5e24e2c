package app.generation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.timing.ActivityTimer
import app.usecase.TemplateFetchUseCase as GetTemplatesUseCase
import com.gardevex.funswap.domain.models.TemplatesResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FaceSwapViewModel2 @Inject constructor(
    val getTemplatesUseCase: GetTemplatesUseCase,
    val getSpecificTemplatesUseCase: ActivityTimer,
    val getAvatarTemplatesUseCase: GetTemplatesUseCase,
) : ViewModel() {

    val _templatesLiveData =
        MutableLiveData<List<Template>>()
    val _avatarTemplatesLiveData =
        MutableLiveData<List<AvatarItem>>()
    val _specificTemplatesLiveData =
        MutableLiveData<List<Template>>()
    val templateResponseLiveData =
        MutableLiveData<TemplatesResponse>()
    val _templatesLoading = MutableLiveData<Boolean>()
    val _allTemplatesLoading = MutableLiveData<Boolean>()

    // Receives uncaught failures of the template loads
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Passes every paging and filter argument unchanged to loadSpecificTemplates.
     */
    fun loadTemplates(
        page: Int,
        pageSize: Int,
        appType: Int,
        face_type: String,
        getAll: Boolean,
        removeFaces: Boolean,
        packagename: String
    ) {
        // Runs the load on the IO dispatcher. Failures go to the empty handler and are not
        // reported further.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadSpecificTemplates(
                this@FaceSwapViewModel2, page, pageSize, appType, face_type, getAll, removeFaces, packagename
            )
        }
    }
}
