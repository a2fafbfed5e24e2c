/*
 * Runs one of three setup actions for a DialogHostFragment when invoked as a function, chosen by
 * kind. Kind 0 shows the rate-us dialog, and kind 1 launches galleryLauncher with the media
 * permissions that fit the running SDK. Any other kind starts the lifecycle check of the
 * activity-scoped NavigationViewModel.
 */
package app.ui2

import android.Manifest
import android.app.AlertDialog
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.generation.NavigationViewModel
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity

class MainFragmentInit(
    private val owner: DialogHostFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = owner.activity
                // The dialog is built only on a MainActivity, so a detached fragment with a null
                // activity also returns here.
                if (activity !is MainActivity) return

                // Inflated with no parent, since AlertDialog.Builder.setView attaches it later.
                val dialogView = owner.layoutInflater.inflate(R.layout.rate_us_dialog, null, false)

                // every view the layout has to contain, checked in this order
                val btnSave = dialogView.findViewById<AppCompatButton>(R.id.btnSave)
                    ?: throw missingView(dialogView, R.id.btnSave)
                val btnCancel = dialogView.findViewById<ImageView>(R.id.btnCancel)
                    ?: throw missingView(dialogView, R.id.btnCancel)
                // Views not used afterwards are still looked up, so a layout missing any of them
                // fails at once with that view's resource name.
                dialogView.findViewById<TextView>(R.id.rateUsText) ?: throw missingView(dialogView, R.id.rateUsText)
                dialogView.findViewById<ImageView>(R.id.rateUsImage) ?: throw missingView(dialogView, R.id.rateUsImage)
                dialogView.findViewById<ImageView>(R.id.rateUsStars) ?: throw missingView(dialogView, R.id.rateUsStars)
                dialogView.findViewById<TextView>(R.id.rateUsTitle) ?: throw missingView(dialogView, R.id.rateUsTitle)
                dialogView.findViewById<TextView>(R.id.rateUsSubtitle) ?: throw missingView(dialogView, R.id.rateUsSubtitle)

                val dialog = AlertDialog.Builder(activity, R.style.CustomDialogStyle)
                    .setView(dialogView)
                    .show()
                // Set after show(), so the dialog closes only through its buttons, not through a
                // back press or an outside tap.
                dialog.setCancelable(false)
                btnCancel.setOnClickListener(DialogButtonListener(dialog, 3))
                btnSave.setOnClickListener(DialogButtonListener(dialog, 4))
            }

            1 -> {
                val sdk = Build.VERSION.SDK_INT
                // Branches are tested top down, so a device on SDK 34 or later takes the first one
                // even though it also passes the TIRAMISU test. Below 33, the legacy storage pair
                // is requested.
                when {
                    sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> owner.galleryLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    )

                    sdk >= Build.VERSION_CODES.TIRAMISU -> {
                        owner.galleryLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        )
                    }

                    else -> owner.galleryLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    )
                }
            }

            else -> {
                // requireActivity throws if the fragment is detached. The ViewModel is scoped to
                // the activity, so every fragment of that activity shares it.
                ViewModelProvider(owner.requireActivity())[NavigationViewModel::class.java].startLifecycleCheck()
            }
        }
    }

    /**
     * Builds an error naming the missing id, in the form package:id/btnSave. getResourceName
     * itself throws Resources.NotFoundException for an unknown id.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
