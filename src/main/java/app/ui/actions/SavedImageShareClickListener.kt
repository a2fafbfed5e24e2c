/*
 * Handles taps on the saved-image screen. One action code resumes a pending shared-view-model
 * operation, and the other shares content to a fixed target app. Sharing first snapshots the image
 * view into a bitmap and caches it on the fragment. With the network flag set, it sends the file
 * whose path AppState.promoCode holds as video; otherwise it writes the bitmap to a PNG and shares
 * that. Both paths expose files through a FileProvider and first check that the target package is
 * installed.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import app.locale.AppState
import app.locale.UiHelpers
import app.wrap.BitmapUtils
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment
import java.io.File
import java.io.FileOutputStream

class SavedImageShareClickListener(
    private val fragment: SavedImageFragment,
    private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action==0) {
            // Acts only while the shared event names this screen. The uploading flag is cleared
            // before execute runs, and nothing is executed when owner is null.
            if (fragment.sharedViewModel.event == R.id.savedImageFragment) {
                AppState.isUploading = false
                fragment.sharedViewModel.owner?.let { owner ->
                    fragment.sharedViewModel.execute(owner)
                }
            }
        } else {
        // The snapshot is taken and cached even when the network branch then shares a file instead
        // of it.
        val bitmap = BitmapUtils.fromView(fragment.binding.savedImage)
        fragment.cachedBitmap = bitmap
        if (AppState.isNetworkAvailable) {
            val videoUrl = AppState.promoCode
            val activity = fragment.activity
            // With no path or no MainActivity host, this branch ends without a toast or any
            // intent.
            if (videoUrl != null && activity != null && activity is MainActivity) {
                if (fragment.activity != null && fragment.activity is MainActivity && (fragment.activity as MainActivity).isAppInstalled("com.instagram.android")) {
                    val videoFile = File(videoUrl)
                    // The authority must match a FileProvider declared for the package, and the
                    // file must lie under one of its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    val videoUri: Uri? = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", videoFile)
                    if (videoUri != null) {
                        val shareVideoIntent = Intent(Intent.ACTION_SEND)
                        shareVideoIntent.type = "video/*" // mimeType
                        shareVideoIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
                        // The read grant lets the receiving app open the content URI, and
                        // setPackage addresses the intent to that one app.
                        shareVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        shareVideoIntent.setPackage("com.instagram.android")
                        UiHelpers.invokeSafely {
                            activity.startActivity(shareVideoIntent)
                        }
                    }
                } else {
                    Toast.makeText(activity, fragment.getString(R.string.instagram_not_installed), Toast.LENGTH_SHORT).show()
                }
            }
        } else if (bitmap != null) {
            var resolvedSharedImageUri: Uri? = null
            if (fragment.activity != null && fragment.activity is MainActivity) {
                // The file is written under a fixed name in internal storage, so each share
                // overwrites the previous file.
                val sharedImageFile = File((fragment.activity as MainActivity).filesDir, "shared_image.png")
                // use closes the stream even if compression throws. PNG is lossless, so the
                // quality value of 100 has no effect.
                FileOutputStream(sharedImageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                }
                resolvedSharedImageUri = FileProvider.getUriForFile((fragment.activity as MainActivity), (fragment.activity as MainActivity).packageName + ".fileprovider", sharedImageFile)
            }
            resolvedSharedImageUri?.let { sharedImageUri ->
                if (fragment.activity != null && fragment.activity is MainActivity && (fragment.activity as MainActivity).isAppInstalled("com.instagram.android")) {
                    val mimeType = if (AppState.isNetworkAvailable) "video/*" else "image/*"
                    val shareIntent = Intent(android.content.Intent.ACTION_SEND)
                    shareIntent.type = mimeType
                    shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, sharedImageUri)
                    shareIntent.setPackage("com.instagram.android")
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val chooserIntent = Intent.createChooser(shareIntent, "Share to")
                    // Fragment.startActivity throws IllegalStateException if the fragment is no
                    // longer attached.
                    fragment.startActivity(chooserIntent)
                } else if (fragment.activity != null && fragment.activity is MainActivity) {
                    Toast.makeText(fragment.context, fragment.getString(R.string.instagram_not_installed), Toast.LENGTH_SHORT).show()
                }
            }
        }
        }
    }

    // Checks through the package manager whether the given app is installed
    private fun MainActivity.isAppInstalled(packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package it cannot find, which turns
        // into false. GET_ACTIVITIES only widens what the returned info holds.
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
