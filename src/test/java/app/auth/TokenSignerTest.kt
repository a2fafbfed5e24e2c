/*
 * Signs a token with TokenSigner, then runs runGhibliGeneration on a FaceSwapViewModel with that
 * token and a face image URL, and checks that the result can be downloaded from the media host.
 * The face is copied into the rule's store under fs_faces from the bytes of an existing template,
 * so the request points at a file the server holds.
 */
package app.auth

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import api.ServerSettings
import app.generation.FaceSwapViewModel
import app.generation.runGhibliGeneration
import app.media.handler.PremiumDialogBinding
import app.remote.StandInServerRule
import app.usecase.FaceEditUseCase
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.uistates.GhibliGenerationUiState
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StoredFile

/** The Ghibli picture is made with the token the app signs from the remote-config keys. */
@RunWith(RobolectricTestRunner::class)
class TokenSignerTest {
    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun ghibliImageIsMadeWithTheSignedToken() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // FirebaseRemoteConfig.getInstance needs an initialized FirebaseApp, so this comes first.
        FirebaseApp.initializeApp(context)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        var token: String? = null
        // token!! at the launch below requires this callback to have run by then.
        TokenSigner(true) { token = it }

        val sender = rule.eventSender()
        // Five FaceEditUseCase instances with indexes 0 to 4 share one event sender; the
        // constructor takes them in this order.
        val vm = FaceSwapViewModel(PremiumDialogBinding(sender), FaceEditUseCase(sender, 0), FaceEditUseCase(sender, 1),
            FaceEditUseCase(sender, 2), FaceEditUseCase(sender, 3), FaceEditUseCase(sender, 4), rule.client)
        rule.server.store.put("fs_faces/face.jpg", StoredFile(rule.server.store.get("templates/104.jpg")!!.bytes, "image/jpeg"))
        val face = ServerSettings.host("cdn") + "/fs_faces/face.jpg"
        // The face URL is sent as a plain request body with no media type.
        vm.viewModelScope.launch { runGhibliGeneration(vm, token!!, face.toRequestBody(null)) }

        // The cast fails the test with a ClassCastException if the final state is not Success.
        val result = (rule.await(vm.ghibliState) as GhibliGenerationUiState.Success).result
        assertTrue(token!!.startsWith("token "))
        // result.data is a path relative to the media host; a non-empty download shows the file
        // exists.
        assertTrue(rule.download(ServerSettings.host("media") + "/" + result.data).isNotEmpty())
    }
}
