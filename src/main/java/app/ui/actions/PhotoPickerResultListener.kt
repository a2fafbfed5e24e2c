/*
 * Feeds untyped activity results back into SourcePickerFragment, with mode saying how to read
 * them: 0 is a Boolean camera success, 1 a nullable picked Uri, and anything else an
 * ActivityResult passed to SwitchAction mode 5.
 */
package app.ui.actions

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment
import app.locale.UiHelpers
import app.ui2.DialogHostFragment

class PhotoPickerResultListener(private val fragment: SourcePickerFragment, private val mode: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> { val success = result as Boolean; if (success) { val activity = fragment.activity; if (activity != null) UiHelpers.invokeSafely(SwitchAction(fragment, activity)) } }
            // The picked image is copied to a file and its path stored on the fragment;
            // SourcePickerAction mode 1 then crops that path.
            1 -> { val uri = result as Uri?; if (uri != null) { val b = fragment; val activity = b.activity; if (activity != null) { b.selectedImagePath = DialogHostFragment.copyUriToFile(activity, Uri.parse(uri.toString())); UiHelpers.invokeSafely(SourcePickerAction(b, 1)) } } else { Log.d("EditImageFragment_PhotoPicker", "No media selected") } }
            else -> { val activityResult = result as ActivityResult; UiHelpers.invokeSafely(SwitchAction(5, fragment, activityResult)) }
        }
    }
}
