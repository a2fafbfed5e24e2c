package app.generation

import okhttp3.RequestBody
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel as h0_2
import app.media.handler.PremiumDialogBinding
import com.gardevex.funswap.presentation.uistates.AvatarGenerationUiState
import com.gardevex.funswap.presentation.uistates.EnhanceImageUiState
import com.gardevex.funswap.presentation.uistates.GhibliGenerationUiState
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.usecase.FaceEditUseCase
import app.usecase.FaceGenerationUseCase

class FaceSwapViewModel(
    val swapFaceUseCase: PremiumDialogBinding,
    val swapMultiFaceUseCase: FaceEditUseCase,
    val swapFaceVideoUseCase: FaceGenerationUseCase,
    val ghibliGenerationUseCase: FaceGenerationUseCase,
    val enhanceFaceUseCase: FaceEditUseCase,
    val avatarGenerationUseCase: FaceEditUseCase,
    val okHttpClient: OkHttpClient
    ) : h0_2() {

    /**
     * Each operation posts to its own holder, so results of different requests never overwrite
     * each other.
     */
    val _swapFaceState = MutableLiveData<SwapFaceUiState>()

    val _multiFaceState = MutableLiveData<SwapFaceUiState>()

    val _videoState = MutableLiveData<SwapFaceUiState>()
    val videoState get() = _videoState

    val _ghibliState = MutableLiveData<GhibliGenerationUiState>()
    val ghibliState get() = _ghibliState
    /** The same state, as the upload tab names it. */
    val images get() = _ghibliState
    val ghibliGenerationState get() = _ghibliState

    val _enhanceState = MutableLiveData<EnhanceImageUiState>()
    val enhanceState get() = _enhanceState

    val _avatarState = MutableLiveData<AvatarGenerationUiState>()
    val avatarState get() = _avatarState

    /**
     * Cancels every queued and running call on this client's dispatcher. This includes calls made
     * by anything else sharing the same client, not just this view model's requests.
     */
    fun cancelRequests() {
        okHttpClient.dispatcher.cancelAll()
    }

    // Names the swap screens read these results under (single swap: face and avatar results;
    // multi swap: its task result) and cancel their calls by.
    val faceSwapResult get() = _swapFaceState
    val isSwapSuccess get() = _swapFaceState
    val storageSwapResult get() = _avatarState
    val isAvatarSuccess get() = _avatarState
    val taskResult get() = _multiFaceState
    val enhanceImageState get() = _enhanceState
    val enhanceResponse get() = _enhanceState
    fun resetState() = cancelRequests()
    fun resetTask() = cancelRequests()
    /**
     * The four-part request its callers (the result screen's upscale, the AI enhancer) name swapFace is the
     * enhance call, and its answer goes to enhanceState; swaps post to _swapFaceState through SwapFaceCoroutine.
     */
    fun swapFace(
        timeZone: RequestBody,
        packageName: RequestBody,
        api_key: RequestBody,
        image: RequestBody,
    ){
        viewModelScope.launch { runEnhanceImage(this@FaceSwapViewModel, timeZone, packageName, api_key, image) }
    }

}
