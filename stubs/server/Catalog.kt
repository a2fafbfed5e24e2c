// Stand-in for the app's server: the template and avatar-style catalogue of the stand-in server (from data.json).
package server

import com.gardevex.funswap.domain.models.AvatarStylesData
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.domain.models.TemplateItems
import com.google.gson.Gson
import java.awt.Color
import java.io.File

/** The catalogue the server answers from: template categories and avatar styles, as in [data.json]. */
class Catalog(val categories: List<TemplateDataResponse>, val styles: List<AvatarStylesData>) {
    private class Data(val categories: List<TemplateDataResponse>, val avatar_styles: List<AvatarStylesData>)

    /** Categories holding the templates of [type] (single, multi, or any for both); premium ones only when [premium]. */
    fun templates(type: String?, premium: Boolean, baseUrl: String): List<TemplateDataResponse> = categories
        .map { c -> c.copy(templates = c.templates.filter { ofType(it, type) && (premium || !it.is_premium) }.map { it.copy(base_url = baseUrl) }) }
        .filter { it.templates.isNotEmpty() }

    /** One page of category [id]: [search] is a face type (single / multi) or a word of the file name; featured first when asked. */
    fun category(id: Int, page: Int, limit: Int, featuredFirst: Boolean, search: String?, premium: Boolean, baseUrl: String): TemplateDataResponse? {
        val c = categories.firstOrNull { it.category_id == id } ?: return null
        var list = c.templates.filter { (premium || !it.is_premium) && matches(it, search) }
        if (featuredFirst) list = list.sortedByDescending { it.is_featured }
        return c.copy(templates = list.drop((page - 1) * limit).take(limit).map { it.copy(base_url = baseUrl) })
    }

    /** Draws every template's picture (a GIF for video templates), thumbnail and preview, and the style thumbnails, into [store]. */
    fun publishMedia(store: FileStore) {
        for (t in categories.flatMap { it.templates }) {
            val faces = facesOf(t)
            if (t.mime_type.startsWith("video")) {
                store.put(t.file, StoredFile(gif((0 until 8).map { drawTemplate(240, 320, t.id, faces, it) }), "image/gif", faces))
            } else {
                store.put(t.file, StoredFile(jpeg(drawTemplate(360, 480, t.id, faces)), "image/jpeg", faces))
            }
            store.put(t.thumbnail, StoredFile(jpeg(drawTemplate(120, 160, t.id, faces)), "image/jpeg", faces))
            store.put(t.animated_preview, StoredFile(gif((0 until 3).map { drawTemplate(120, 160, t.id, faces, it * 3) }), "image/gif", faces))
        }
        for (s in styles) store.put(s.thumbnail, StoredFile(jpeg(tint(drawTemplate(160, 160, s.id, 1), styleColor(s), 0.4f)), "image/jpeg", 1))
    }

    private fun ofType(t: TemplateItems, type: String?) = when (type) {
        "single" -> !t.is_multi_faced
        "multi" -> t.is_multi_faced
        else -> true
    }

    private fun matches(t: TemplateItems, search: String?) = when {
        search.isNullOrBlank() -> true
        search == "single" || search == "multi" -> ofType(t, search)
        else -> t.file.contains(search, ignoreCase = true)
    }

    companion object {
        /** Faces drawn in a template: one, or two / three for a multi-faced one. */
        fun facesOf(t: TemplateItems) = if (t.is_multi_faced) 2 + t.id % 2 else 1

        fun styleColor(s: AvatarStylesData): Color = Color.getHSBColor(s.id * 0.17f % 1f, 0.6f, 0.9f)

        fun load(file: File): Catalog = Gson().fromJson(file.readText(), Data::class.java).let { Catalog(it.categories, it.avatar_styles) }
    }
}
