package app.generation

import Hc.T_2
import androidx.lifecycle.I_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.h0_2
import app.media.handler.PremiumDialogBinding
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState
import nc.G_2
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
    val _swapFaceState = I_2<SwapFaceUiState>()

    val _multiFaceState = I_2<SwapFaceUiState>()

    val _videoState = I_2<SwapFaceUiState>()

    val _ghibliState = I_2<SwapFaceUiState>()

    val _enhanceState = I_2<SwapFaceUiState>()

    val _avatarState = I_2<SwapFaceUiState>()

    /**
     * Cancels every queued and running call on this client's dispatcher. This includes calls made
     * by anything else sharing the same client, not just this view model's requests.
     */
    fun cancelRequests() {
        okHttpClient.dispatcher.cancelAll()
    }
    fun swapFace(
        timeZone: T_2,
        packageName: T_2,
        api_key: T_2,
        image: T_2,
    ){
        G_2.w(a0_2.f(this), null, null, { EnhanceImageTask(this@FaceSwapViewModel, timeZone, packageName, api_key, image).run() }, 3
        )
    }

}
