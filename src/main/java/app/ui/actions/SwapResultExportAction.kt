/*
 * Prepares a gallery target in DCIM/FaceSwap for a swap result image and then finishes the export,
 * in steps whose mode is fixed by the constructor used. Mode 0 picks the route: on Android Q and
 * later it runs mode 1, which inserts a MediaStore row and opens a stream to it, and on older
 * versions it builds a File and a FileOutputStream directly. Both routes hand the File and the
 * OutputStream back through the caller's Ref.ObjectRef boxes by setting element. Mode 2 asks the
 * media scanner to index the file, restores the result view's overlays and reports true to the
 * callback.
 */
package app.ui.actions

import android.content.ContentValues
import android.database.Cursor
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.PremiumState
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref

class SwapResultExportAction : () -> Unit {

    /**
     * Always 0, 1 or 2, set only by the constructors; it decides how invoke casts the two Any
     * fields.
     */
    val mode: Int

    // Output stream holder in modes 0 and 1, the activity in mode 2
    val streamRefOrActivity: Any

    /**
     * A box shared with the caller that receives the chosen gallery file; mode 2 reads it back for
     * the scan.
     */
    val fileRef: Ref.ObjectRef<File?>

    val fragment: SwapResultFragment

    // File name in modes 0 and 1, the result callback in mode 2
    val fileNameOrCallback: Any

    /**
     * The finishing step, mode 2. The three constructors differ only in parameter order, and that
     * order is what picks the mode at a call site.
     */
    constructor(
        activity: FragmentActivity,
        fileRef: Ref.ObjectRef<File?>,
        fragment: SwapResultFragment,
        callback: MappingFunction
    ) {
        mode = 2
        this.streamRefOrActivity = activity
        this.fileRef = fileRef
        this.fragment = fragment
        this.fileNameOrCallback = callback
    }

    /**
     * The MediaStore step, mode 1, with the fragment as the first argument.
     */
    constructor(
        fragment: SwapResultFragment,
        fileRef: Ref.ObjectRef<File?>,
        streamRef: Ref.ObjectRef<OutputStream?>,
        filename: String
    ) {
        mode = 1
        this.fragment = fragment
        this.fileRef = fileRef
        this.streamRefOrActivity = streamRef
        this.fileNameOrCallback = filename
    }

    /**
     * The entry step, mode 0, with fileRef as the first argument.
     */
    constructor(
        fileRef: Ref.ObjectRef<File?>,
        filename: String,
        streamRef: Ref.ObjectRef<OutputStream?>,
        fragment: SwapResultFragment
    ) {
        mode = 0
        this.fileRef = fileRef
        this.fileNameOrCallback = filename
        this.streamRefOrActivity = streamRef
        this.fragment = fragment
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val streamRef = streamRefOrActivity as Ref.ObjectRef<OutputStream?>
                val filename = fileNameOrCallback as String
                // From Q on, shared media collections are written through MediaStore instead of
                // public file paths, so the work passes to mode 1 with the same boxes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.i("checkTAG", "exportToGallery: 1")
                    UiHelpers.invokeSafely(
                        SwapResultExportAction(
                            fragment,
                            fileRef,
                            streamRef,
                            filename
                        )
                    )
                } else {
                    Log.i("checkTAG", "exportToGallery: 2")
                    // These for devices running on android < Q
                    val imagesDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val imageDir = File(imagesDir, "FaceSwap")
                    // mkdir returns false when the folder already exists, so isDirectory is
                    // checked as well. Only when both are false does the file go straight into
                    // DCIM.
                    val isDirectoryReady: Boolean = imageDir.mkdir() || imageDir.isDirectory
                    fileRef.element = if (isDirectoryReady) {
                        File(imageDir, filename)
                    } else {
                        File(imagesDir, filename)
                    }
                    // If the stream cannot be opened, streamRef is set to null while fileRef still
                    // holds the chosen path.
                    streamRef.element = try {
                        FileOutputStream(fileRef.element)
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            1 -> {
                fragment.context?.let {
                    it.contentResolver?.let { resolver ->
                        val values = ContentValues().apply {
                            put(MediaStore.Images.Media.DISPLAY_NAME, fileNameOrCallback as String)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            put(
                                MediaStore.Images.Media.RELATIVE_PATH,
                                Environment.DIRECTORY_DCIM + "/FaceSwap"
                            )
                        }
                        val uri = resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                        // The DATA column gives a file system path for the new row. getColumnIndex
                        // returns -1 when that column is missing, and file then stays null.
                        val column = arrayOf(MediaStore.Images.Media.DATA)
                        var file: File? = null
                        uri?.let { uri ->
                            val context = fragment.context
                            val cursor: Cursor? = context?.contentResolver?.query(
                                uri,
                                null, null, null, null
                            )
                            cursor?.use { row ->
                                val columnIndex = row.getColumnIndex(column[0])
                                if (row.moveToFirst() && columnIndex >= 0) {
                                    val filePath = row.getString(columnIndex)
                                    file =
                                        if (filePath != null) {
                                            File(filePath)
                                        } else {
                                            null
                                        }
                                }
                            }
                        }
                        // file is null if insert returned no URI, if the query found no row, or if
                        // the stored path was null. The box is overwritten in every case.
                        fileRef.element = file
                        val streamRef = streamRefOrActivity as Ref.ObjectRef<OutputStream?>
                        // The stream writes into the new MediaStore entry. A null URI leaves the
                        // stream null.
                        streamRef.element = uri?.let { resolver.openOutputStream(it) }
                    }
                }
            }

            else -> {
                // Asks the media scanner to index the saved path so gallery apps can list it;
                // NoOpMediaScanListener receives the completion callback.
                MediaScannerConnection.scanFile(
                    streamRefOrActivity as FragmentActivity,
                    arrayOf(fileRef.element.toString()),
                    null,
                    NoOpMediaScanListener()
                )
                fragment.binding!!.run {
                    UiHelpers.show(flipImage)
                    // The watermarks are shown only while the result is not yet saved, and the ad
                    // watermark only for users without premium.
                    if (!fragment.isSaved) {
                        UiHelpers.show(crossWatermark)
                        if (!PremiumState.isPremium) {
                            UiHelpers.show(adWatermark)  // Ads watermark
                        }
                    }
                    // Both flip-card faces get the same 0.05f round percent.
                    frontImage.setRoundPercent(0.05f)
                    backImage.setRoundPercent(0.05f)
                }
                (fileNameOrCallback as MappingFunction).invoke(true)
            }
        }
    }
}
