package app.remote

import com.gardevex.funswap.domain.models.GalleryImages
import com.google.mlkit.vision.face.Face

/** The app's list orderings, picked by [kind]: 0 = gallery images, newest first; 1 = detected faces, left to right, the order the multi swap sends (other kinds belong to their own callers). */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (b as GalleryImages).lastModified.compareTo((a as GalleryImages).lastModified)
        1 -> (a as Face).boundingBox.left.compareTo((b as Face).boundingBox.left)
        else -> 0
    }
}
