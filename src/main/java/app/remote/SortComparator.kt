package app.remote

import app.language.LanguagesModel

import com.gardevex.funswap.domain.models.GalleryImages

/** The app's list orderings, picked by [kind]: 0 = gallery images, newest first; 2 = languages by name (other kinds belong to their own callers). */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> (b as GalleryImages).lastModified.compareTo((a as GalleryImages).lastModified)
        2 -> (a as LanguagesModel).name.compareTo((b as LanguagesModel).name)
        else -> 0
    }
}
