package retry

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.json.SwitchTask
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import com.gardevex.funswap.presentation.ui.fragments.AvatarFragment

/**
 * The result callbacks of the enhancer's crop (kind 22: the uCrop result) and of the avatar's photo
 * picker (kind 23: the picked picture goes into the face slot being filled, under that slot's Uri).
 */
class RetryPolicy(private val fragment: Any, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            22 -> UiHelpers.invokeSafely(SwitchTask(11, result as ActivityResult, fragment as AiEnhancerFragment))
            else -> {
                val uri = result as Uri? ?: return
                val f = fragment as AvatarFragment
                val b = f.binding ?: return
                when (f.avatarPreview) {
                    b.imgMom -> f.outputUri = uri
                    b.imgAddFace -> f.pendingUri = uri
                    b.imgMe -> f.cameraUri = uri
                    b.imgFriend -> f.galleryUri = uri
                    else -> f.croppedUri = uri
                }
                UiHelpers.invokeSafely(SwitchTask(13, f, uri))
            }
        }
    }
}
