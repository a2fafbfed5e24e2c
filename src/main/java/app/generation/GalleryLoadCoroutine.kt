/*
 * Reads every image in external media storage through the repository's Context, newest added
 * first, and keeps only those with a size above zero. It then sorts them with SortComparator(0),
 * puts a camera entry in front, posts the list and marks the gallery as loaded.
 */
package app.generation

import android.provider.MediaStore
import android.util.Log
import app.remote.ContextHolder
import app.remote.SortComparator
import com.gardevex.funswap.domain.models.GalleryImages

internal fun loadGalleryImages(vm: GalleryViewModel) {
    Log.i("checkTAG", "loadImages: else")
    val repository = vm.getGalleryImagesUseCase.repository as ContextHolder
    val imagesList = ArrayList<GalleryImages>()
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf("_data", "date_modified", "_size")
    // A null cursor leaves the list empty; use closes the cursor even if reading throws.
    repository.context.contentResolver.query(uri, projection, null, null, "date_added DESC")?.use { cursor ->
        val dataColumn = cursor.getColumnIndexOrThrow("_data")
        while (cursor.moveToNext()) {
            val path = cursor.getString(dataColumn)
            val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))
            // Empty files are left out
            if (cursor.getLong(cursor.getColumnIndexOrThrow("_size")) > 0L) {
                // The id is the path's hashCode.
                imagesList.add(
                    GalleryImages(path.hashCode(), path, lastModified = dateModified)
                )
            }
        }
    }
    imagesList.sortWith(SortComparator(0))
    // Inserted after sorting so the camera tile, with id -1, stays first.
    imagesList.add(0, GalleryImages(-1, isCameraIcon = true))
    vm.galleryImagesLiveData.postValue(imagesList.toMutableList())
    // Set only after the post, so firstTime means a full load has finished.
    vm.firstTime = true
}
