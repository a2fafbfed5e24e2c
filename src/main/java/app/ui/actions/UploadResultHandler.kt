/*
 * Receives activity results for UploadTabFragment and routes them by kind. Kind 0 expects a
 * permission Boolean and, when it is granted, runs UploadTabAction 1. Kind 1 expects a picked
 * image Uri, copies it to a file whose path goes into AppState.deviceId, then either navigates to
 * photoPickedDestination or runs UploadTabAction 6. Any other kind treats the value as an
 * ActivityResult and hands it to SwitchAction 10.
 */
package app.ui.actions

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.DialogHostFragment

class UploadResultHandler(val fragment: UploadTabFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
       when (kind) {
           0 -> {
               // The cast throws if the value is null or not a Boolean, so kind 0 must only be
               // used where the result is a Boolean.
               val granted = value as Boolean
               if (granted) {
                   UiHelpers.invokeSafely(UploadTabAction(fragment, 1))

               }

           }
           1 -> {
               val uri = value as Uri?
               if (uri != null) {
                   val safeActivity = fragment.activity
                   // Outside a MainActivity the picked image is dropped and deviceId keeps its old
                   // value.
                   if (safeActivity != null && safeActivity is MainActivity) {
                       val parsedUri = Uri.parse(uri.toString())
                       AppState.deviceId = DialogHostFragment.copyUriToFile(safeActivity, parsedUri)

                       // AppState.isRatingDialogShown picks the route: when it is set, navigation
                       // happens directly with code 5; when it is unset, the work goes to
                       // UploadTabAction kind 6.
                       if (AppState.isRatingDialogShown) {
                           AppState.isPremium = false // a new picture: not uploaded yet, as the gallery's pick clears it
                           DialogHostFragment.navigateTo(
                               fragment, null, R.id.photoPickedDestination, 5
                           )
                       } else {
                           UiHelpers.invokeSafely(UploadTabAction(fragment, 6))
                       }
                   }
               } else {
                   Log.d("EditImageFragment_PhotoPicker", "No media selected")
               }


           }
           else -> {
               val result = value as ActivityResult
                UiHelpers.invokeSafely(
                    SwitchAction(
                        10 ,result, fragment
                    )
                )


           }
       }


        }
    }
