package app.remote

import app.language.LanguagesModel
import com.gardevex.funswap.domain.models.GalleryImages
import com.google.mlkit.vision.face.Face

/** The app's list orderings, picked by [kind]: 0 gallery images newest first, 1 faces left to right, 2 languages by name, 9 files newest first. */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (b as GalleryImages).lastModified.compareTo((a as GalleryImages).lastModified)
        1 -> (a as Face).boundingBox.left.compareTo((b as Face).boundingBox.left)
        2 -> (a as LanguagesModel).name.compareTo((b as LanguagesModel).name)
        9 -> (b as java.io.File).lastModified().compareTo((a as java.io.File).lastModified())
        else -> 0
    }
}
