/*
 * Reads the paths of up to 500 non-empty images from shared storage, newest first, into the
 * fragment's source list. A camera entry is placed at the front of the list.
 */
package app.ui.actions

import android.provider.MediaStore
import com.gardevex.funswap.domain.models.GalleryImages
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment

suspend fun queryGalleryImages(fragment: SourcePickerFragment) {
    val imagePaths = mutableListOf<String>()
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection =
        arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
    val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
    // With no activity or no cursor, the list holds only the camera entry. use closes the cursor
    // when reading ends.
    fragment.activity?.contentResolver?.query(uri, projection, null, null, sortOrder)?.use { cursor ->
        val columnIndex =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

        var count = 0
        // count rises only for images whose size is above zero, so empty files do not use up any
        // of the 500 slots.
        while (cursor.moveToNext() && count < 500) {
            val size = cursor.getLong(
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            )

            if (size > 0) {
                val path = cursor.getString(columnIndex)
                imagePaths.add(path)
                count++
            }
        }
    }
    val mappedItems = imagePaths.map { path ->
        GalleryImages(
            id = path.hashCode(),
            imagePath = path
        )
    }.toMutableList()
    // The camera entry goes at index 0 with id -1. Every other entry uses its path's hash code as
    // its id.
    mappedItems.add(0, GalleryImages(id = -1, isCameraIcon = true))
    fragment.permissionGrantedState.postValue(true)
    fragment.sourceItems = mappedItems
}
