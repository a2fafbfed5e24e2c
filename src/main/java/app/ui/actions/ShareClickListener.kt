/*
 * Handles clicks on the saved-result screen of ShowSavedImageFragment, with the action chosen by
 * kind. Kind 0 resets the shared view model, kind 1 shares the current result through the system
 * chooser, kind 2 opens a confirmation dialog, and any other kind runs FragmentActionLambda kind 1
 * through invokeSafely2. Sharing reads the result path from AppState.cameraFilePath. A path ending
 * in .mp4 is shared as that file. Any other path is ignored, and the bitmap shown in ivSavedImage
 * is written to a new JPEG file, which is shared instead.
 */
package app.ui.actions

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment
import app.ui2.DialogDismissListener2
import app.ui2.DialogBinding
import app.dispatch3.ClickDispatcher
import app.wrap.BitmapUtils as ImageFactory
import app.locale.AppState
import app.locale.invokeSafely2
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

class ShareClickListener(
    val fragment: ShowSavedImageFragment,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.sharedViewModel.value
                viewModel.reset()
            }

            1 -> {
                val context = fragment.activity
                // Sharing needs an attached activity that is a MainActivity and a non-null
                // cameraFilePath; if any of these is missing, the click does nothing.
                if (context != null) {
                    val mainActivity = context as? MainActivity
                    if (mainActivity != null) {
                        val cameraFilePath = AppState.cameraFilePath
                        if (cameraFilePath != null) {
                            // endsWith is case-sensitive, so a path ending in ".MP4" takes the
                            // image branch.
                            if (cameraFilePath.endsWith(".mp4")) {
                                val videoPath = AppState.cameraFilePath
                                val file = if (videoPath != null) File(videoPath) else null
                                var fileProvider: Uri? = null
                                if (file != null) {
                                    // The authority is the package name plus ".fileprovider";
                                    // getUriForFile throws unless a FileProvider with that
                                    // authority covers the file's directory.
                                    fileProvider = FileProvider.getUriForFile(context, mainActivity.getPackageName() + ".fileprovider", file)
                                }
                                val intent = Intent("android.intent.action.SEND").apply {
                                    this.type = "video/*"
                                    addFlags(1)
                                    putExtra("android.intent.extra.STREAM", fileProvider)
                                    // The text is the share_this string, the app name and a store
                                    // link built from the package name, separated by spaces.
                                    putExtra(
                                        "android.intent.extra.TEXT",
                                        fragment.getString(R.string.share_this) + " " + fragment.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()
                                    )
                                    addFlags(1)
                                }
                                // createChooser shows the system app picker, titled with the
                                // send_to string.
                                context.startActivity(Intent.createChooser(intent, fragment.requireContext().getString(R.string.send_to)))
                            } else {
                                // Shares whatever the image view currently displays, converted to
                                // a bitmap, rather than the file stored at cameraFilePath.
                                val bmp = ImageFactory.getBitmap(fragment.binding!!.ivSavedImage as ImageFilterView)
                                val tsLong = Calendar.getInstance().getTimeInMillis()
                                // The current time in milliseconds goes into the name, so each
                                // share writes a new FunSwapResult-<millis>.jpeg in the app's
                                // external Documents directory and leaves earlier ones in place.
                                val s = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/FunSwapResult-" + tsLong + ".jpeg"
                                val file = File(s)
                                // use closes the stream even if compress throws; 100 is the
                                // highest JPEG quality.
                                FileOutputStream(file).use { fOut ->
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                                fOut.flush()
                                }
                                val photoURI = FileProvider.getUriForFile(context, mainActivity.getPackageName() + ".fileprovider", file)
                                val intent = Intent("android.intent.action.SEND").apply {
                                    this.type = "image/*"
                                    addFlags(1)
                                    putExtra("android.intent.extra.STREAM", photoURI)
                                    putExtra(
                                        "android.intent.extra.TEXT",
                                        fragment.getString(R.string.my_face_is_ready) + " " + fragment.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()
                                    )
                                }
                                context.startActivity(Intent.createChooser(intent, fragment.requireContext().getString(R.string.send_to)))
                            }
                        }
                    }
                }
            }

            2 -> {
                val activity = fragment.activity
                if (activity != null) {
                    if (activity is MainActivity) {
                        val customDialogBinding = DialogBinding.inflate(fragment.layoutInflater)
                        // show() both builds and displays the dialog, and the returned instance is
                        // passed to both button listeners.
                        val dialog = AlertDialog.Builder(activity, R.style.MaterialAlertDialog_Rounded)
                            .setView(customDialogBinding.root as ConstraintLayout).show()
                        val view = customDialogBinding.confirmButton as TextView
                        // The confirm button gets ClickDispatcher kind 18 with the fragment and
                        // dialog, while cancel gets DialogDismissListener2 with the same dialog.
                        val viewClickListener = ClickDispatcher(18, fragment, dialog)
                        view.setOnClickListener(viewClickListener)
                        val view2 = customDialogBinding.cancelButton as TextView
                        view2.setOnClickListener(DialogDismissListener2(dialog, 7))
                    }
                }
            }

            else -> {
                // Reuses the player-resume action of FragmentActionLambda kind 1, run through
                // invokeSafely2.
                invokeSafely2(FragmentActionLambda(fragment, 1))
            }
        }
    }
}
