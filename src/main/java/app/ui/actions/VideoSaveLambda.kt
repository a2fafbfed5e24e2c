/*
 * Prepares the destination file and OutputStream for saving a video, writing them into fileRef and
 * streamRef for the caller. Kinds 0 and 2 check the API level. Below 29 they build a File under
 * the public DCIM directory and open a FileOutputStream; otherwise they run kind 1 or 3 through
 * UiHelpers.invokeSafely, which insert a MediaStore video row and open its URI. Kind 2 differs
 * from 0 only by adding a missing ".mp4" suffix on the legacy path, and kinds 1 and 3 do the same
 * work. Either ref may end up null, so callers must check before writing.
 */
package app.ui.actions

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import app.locale.UiHelpers
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Opens the target file and output stream for a saved video. Kinds 0 and 2 pick the
 * legacy DCIM path or, on API 29+, delegate to kinds 1 and 3 which use MediaStore.
 */
class VideoSaveLambda(
    private val fragment: VideoResultFragment,
    private val fileRef: Ref.ObjectRef<File?>,
    private val streamRef: Ref.ObjectRef<OutputStream?>,
    private val displayName: String,
    private val kind: Int,
) : Function0<Unit> {

    /**
     * Argument order picks the kind: displayName first gives kind 2.
     */
    constructor(
        displayName: String,
        fileRef: Ref.ObjectRef<File?>,
        streamRef: Ref.ObjectRef<OutputStream?>,
        fragment: VideoResultFragment,
    ) : this(fragment, fileRef, streamRef, displayName, 2)

    /**
     * fileRef first gives kind 0.
     */
    constructor(
        fileRef: Ref.ObjectRef<File?>,
        displayName: String,
        streamRef: Ref.ObjectRef<OutputStream?>,
        fragment: VideoResultFragment,
    ) : this(fragment, fileRef, streamRef, displayName, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 29) {
                    UiHelpers.invokeSafely(VideoSaveLambda(fragment, fileRef, streamRef, displayName, 1))
                } else {
                    val dir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val sub = File(dir, "FaceSwap")
                    // The FaceSwap subfolder is used if it exists or can be created; otherwise the
                    // file goes straight into DCIM.
                    fileRef.element = if (sub.isDirectory || sub.mkdir()) {
                        File(sub, displayName)
                    } else {
                        File(dir, displayName)
                    }
                    // Any failure opening the stream leaves streamRef null, while fileRef still
                    // holds the path.
                    streamRef.element = try { FileOutputStream(fileRef.element) } catch (e: Exception) { null }
                }
            }
            1 -> {
                val ctx2 = fragment.context
                // With no context or content resolver, neither ref is touched.
                if (ctx2 != null) {
                    val cr2 = ctx2.contentResolver
                    if (cr2 != null) {
                        val cv = ContentValues()
                        // The relative_path column, honoured from API 29, places the entry under
                        // DCIM/FaceSwap. The name is used as given, with no suffix added.
                        cv.put("_display_name", displayName)
                        cv.put("mime_type", "video/mp4")
                        cv.put("relative_path", Environment.DIRECTORY_DCIM + "/FaceSwap")
                        // insert can return null. In that case fileRef is set from getFileFromUri
                        // with a null argument and streamRef stays null.
                        val uri = cr2.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv)
                        fileRef.element = fragment.getFileFromUri(uri)
                        streamRef.element = uri?.let { cr2.openOutputStream(it) }
                    }
                }
            }
            2 -> {
                if (Build.VERSION.SDK_INT >= 29) {
                    UiHelpers.invokeSafely(VideoSaveLambda(fragment, fileRef, streamRef, displayName, 3))
                } else {
                    val dir = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    val sub = File(dir, "FaceSwap")
                    // "clip" becomes "clip.mp4", while "clip.mp4" is kept as it is.
                    val fileName = if (displayName.endsWith(".mp4")) {
                        displayName
                    } else {
                        "$displayName.mp4"
                    }
                    fileRef.element = if (sub.isDirectory || sub.mkdir()) {
                        File(sub, fileName)
                    } else {
                        File(dir, fileName)
                    }
                    // As in kind 0, a failed open leaves streamRef null but fileRef set.
                    streamRef.element = try { FileOutputStream(fileRef.element) } catch (e: Exception) { null }
                }
            }
            else -> {
                val ctx2 = fragment.context
                if (ctx2 != null) {
                    val cr2 = ctx2.contentResolver
                    if (cr2 != null) {
                        val cv = ContentValues()
                        cv.put("_display_name", displayName)
                        cv.put("mime_type", "video/mp4")
                        cv.put("relative_path", Environment.DIRECTORY_DCIM + "/FaceSwap")
                        val uri = cr2.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv)
                        fileRef.element = fragment.getFileFromUri(uri)
                        streamRef.element = uri?.let { cr2.openOutputStream(it) }
                    }
                }
            }
        }
    }
}
