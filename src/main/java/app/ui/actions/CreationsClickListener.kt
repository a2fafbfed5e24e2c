/*
 * Handles clicks on the creations screen, with mode choosing the action: mode 0 is the toolbar
 * back button, mode 1 shares the shown image, and any other mode opens a confirmation dialog. The
 * toolbar title also serves as view state. It equals the creations string while the list is shown
 * and differs while a single saved image is open, and mode 0 reads it to decide whether to leave
 * the screen or return to the list. Every branch uses binding!!, so clicks must arrive while the
 * fragment's view exists.
 */
package app.ui.actions

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import app.ui2.DialogBinding
import app.locale.UiHelpers
import app.ui2.DialogClickHandler
import app.ui2.DialogDismissListener2
import app.wrap.BitmapUtils
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

class CreationsClickListener(
    val fragment: CreationsFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
            // A title matching the creations string means the list is already showing, so back
            // leaves the fragment.
            if ( // back button
                fragment.binding!!.toolbar.tvTitle.text == fragment.getString(R.string.creations)
            ) {
                fragment.navigateBack()
            } else {
                // Otherwise a single image is open. Hiding its views, showing the list and
                // restoring the title returns to the list state, so the next back press leaves the
                // screen.
                fragment.binding!!.run {
                    UiHelpers.hide(ivSavedImage)
                    UiHelpers.hide(bottomLayout)
                    UiHelpers.hide(toolbar.ivBack)
                    UiHelpers.show(creationsRecyclerView)
                    toolbar.tvTitle.text = fragment.getString(R.string.creations)
                }
            }
            }
            1 -> {
            // share
            fragment.binding!!.run {
                // The pixels come from whatever the ImageView currently shows, not from a stored
                // file.
                val bitmap: Bitmap = BitmapUtils.fromImageView(ivSavedImage)
                val currentTime: Long = Calendar.getInstance().timeInMillis
                fragment.activity?.let { activity ->
                    if (activity is MainActivity) {
                        // The current time keeps names distinct: a time of 123456 ms gives
                        // FunSwapResult-123456.jpeg in the app's own external Documents folder.
                        val folderPath =
                            activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                                .toString() + "/" + "FunSwapResult" + "-$currentTime" + ".jpeg"

                        val imageFile = File(folderPath)
                        // use closes the stream once the JPEG has been written at quality 100, and
                        // also if compress throws.
                        FileOutputStream(imageFile).use { fos ->

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        }

                        // The authority must match a FileProvider declared for this package, or
                        // getUriForFile throws IllegalArgumentException.
                        val imageUri = FileProvider.getUriForFile(
                            activity,
                            "${activity.packageName}.fileprovider",
                            imageFile
                        )

                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            // Lets the app the user picks read the content URI without any file
                            // access of its own.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            putExtra(Intent.EXTRA_STREAM, imageUri)
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "${fragment.getString(R.string.share_image_text_1)} ${fragment.getString(R.string.app_name)} https://play.google.com/store/apps/details?id=${activity.packageName}"
                            )
                        }
                        activity.startActivity(
                            Intent.createChooser(
                                shareIntent,
                                fragment.resources.getString(R.string.share_video)
                            )
                        )
                    }
                }
            }
        }
            else -> {
            val binding = DialogBinding.inflate(fragment.layoutInflater)
            fragment.activity?.let {
                if (it is MainActivity) {
                    val dialog =
                        AlertDialog.Builder(it, R.style.DialogTheme)
                            .setView(binding.root)
                            .show()
                    // Each button gets a handler built with this dialog, told apart by the mode
                    // numbers 2 and 5.
                    binding.btnConfirm.setOnClickListener(DialogClickHandler(fragment, it as Context, dialog, 2))
                    binding.btnCancel.setOnClickListener(DialogDismissListener2(dialog, 5))
                }
            }
        }
        }
    }
}
