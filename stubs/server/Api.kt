// Stand-in for the app's server: the answers of the five APIs, computed from each request.
package server

import com.gardevex.funswap.domain.models.AvatarGenerationResponse
import com.gardevex.funswap.domain.models.AvatarStylesResponse
import com.gardevex.funswap.domain.models.BunnyResponse
import com.gardevex.funswap.domain.models.DataList
import com.gardevex.funswap.domain.models.EnhanceUpScaleResponse
import com.gardevex.funswap.domain.models.GhibliResponse
import com.gardevex.funswap.domain.models.PreSignedUrl
import com.gardevex.funswap.domain.models.SpecificTemplatesResponse
import com.gardevex.funswap.domain.models.StorageApiResponse
import com.gardevex.funswap.domain.models.SwapResponse
import com.gardevex.funswap.domain.models.TemplatesResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.awt.Color
import java.awt.image.BufferedImage
import java.util.Base64
import java.util.UUID

/** An HTTP status and its JSON body (the shapes of the app's domain models; errors as `{status: "error", message}`). */
class Answer(val code: Int, val json: String)

/** The endpoints' work: templates, styles, uploads, swaps and generations, over [store] and [catalog]. */
class Api(private val store: FileStore, private val catalog: Catalog) {
    private val gson = Gson()
    private val swapFields = listOf("sourceImage", "targetImage", "reference_face_position", "face_analyzer_order", "multiple_faces", "api_key", "packagename", "time_zone")

    private fun ok(body: Any, code: Int = 200) = Answer(code, gson.toJson(body))
    private fun error(code: Int, message: String) = Answer(code, gson.toJson(mapOf("status" to "error", "message" to message)))
    private fun missing(form: Map<String, FormPart>, names: List<String>) = names.firstOrNull { it !in form }?.let { error(400, "$it is required") }
    private fun newId() = UUID.randomUUID().toString().take(12)

    fun templates(q: Map<String, String>, root: String): Answer {
        val type = q["type"]
        if (type != null && type !in setOf("single", "multi", "both")) return error(400, "unknown template type: $type")
        if (q["language"].isNullOrBlank()) return error(400, "language is required")
        return ok(TemplatesResponse(catalog.templates(type, q["isPrmh"] == "true", "$root/media"), "Templates fetched", "success"))
    }

    fun specificTemplates(q: Map<String, String>, root: String): Answer {
        val id = q["categoryId"]?.toIntOrNull() ?: return error(400, "categoryId is required")
        val page = q["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return error(400, "page must be 1 or more")
        val limit = q["limit"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return error(400, "limit must be 1 or more")
        if (q["language"].isNullOrBlank()) return error(400, "language is required")
        val data = catalog.category(id, page, limit, q["isFeatured"] == "true", q["search"], q["isPremium"] == "true", "$root/media")
            ?: return error(404, "no category $id")
        return ok(SpecificTemplatesResponse(data, "Templates fetched", "success"))
    }

    fun avatarStyles() = ok(AvatarStylesResponse(catalog.styles, "Styles fetched", "success"))

    /** Single swap: the source picture put into the target's face at reference_face_position (every face when multiple_faces). */
    fun swap(form: Map<String, FormPart>, root: String, video: Boolean): Answer {
        missing(form, swapFields)?.let { return it }
        val source = store.image(form.getValue("sourceImage").text)?.first ?: return error(400, "sourceImage is not a picture on this server")
        val position = form.getValue("reference_face_position").text.trim().toIntOrNull() ?: return error(400, "reference_face_position must be a number")
        val targetFile = store.resolve(form.getValue("targetImage").text)
        val frames = targetFile?.let { readFrames(it.bytes) }.orEmpty().take(60)
        if (frames.isEmpty()) return error(400, "targetImage is not a ${if (video) "readable video" else "picture"} on this server")
        val faces = maxOf(targetFile!!.faces, position + 1)
        val placed = if (form.getValue("multiple_faces").text == "true") (0 until faces).map { source to it } else listOf(source to position)
        return swapAnswer(frames.map { swapFaces(it, faces, placed) }, root, form, video)
    }

    /** Multi-face swap: sourceImage lists {source_path, reference_face_position}; each source goes into its face of the target. */
    fun swapMulti(form: Map<String, FormPart>, root: String): Answer {
        missing(form, listOf("sourceImage", "targetImage", "api_key", "packagename", "time_zone", "face_analyzer_order"))?.let { return it }
        val listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
        val entries: List<Map<String, Any?>> = runCatching { gson.fromJson<List<Map<String, Any?>>>(form.getValue("sourceImage").text, listType) }.getOrNull().orEmpty()
        if (entries.isEmpty()) return error(400, "sourceImage must list the faces to swap")
        val (target, targetFile) = store.image(form.getValue("targetImage").text) ?: return error(400, "targetImage is not a picture on this server")
        val sources = entries.map { e ->
            val image = store.image(e["source_path"].toString())?.first ?: return error(400, "source_path ${e["source_path"]} is not a picture on this server")
            val position = (e["reference_face_position"] as? Number)?.toInt() ?: return error(400, "reference_face_position must be a number")
            image to position
        }
        val faces = maxOf(targetFile.faces, sources.maxOf { it.second } + 1)
        val rightToLeft = form.getValue("face_analyzer_order").text == "right-left"
        val placed = sources.map { (image, p) -> image to if (rightToLeft) faces - 1 - p else p }
        return swapAnswer(listOf(swapFaces(target, faces, placed)), root, form, video = false)
    }

    private fun swapAnswer(frames: List<BufferedImage>, root: String, form: Map<String, FormPart>, video: Boolean): Answer {
        val id = newId()
        val ext = if (video) "gif" else "jpg"
        val encode = { f: List<BufferedImage> -> if (video) gif(f) else jpeg(f.first()) }
        store.put("results/$id.$ext", StoredFile(encode(frames.map(::watermark)), contentTypeOf(ext)))
        store.put("results/${id}_clean.$ext", StoredFile(encode(frames), contentTypeOf(ext)))
        val user = "user-" + Integer.toHexString((form.getValue("packagename").text + form.getValue("time_zone").text).hashCode())
        // A video's paths start with "/": the app joins them to the storage hosts without one (VideoSwapSuccessHandler, VideoShareTask).
        val lead = if (video) "/" else ""
        return ok(SwapResponse("$root/storage/results/$id.$ext", user, "success", "${lead}results/$id.$ext", "${lead}results/${id}_clean.$ext"))
    }

    /** Avatar: the picture at prompt (a URL of this server), tinted by a colour computed from the numeric fields. */
    fun avatar(form: Map<String, FormPart>): Answer {
        val numbers = listOf("num_images", "aspect_ratio", "image_strength", "cfg_scale", "inference_steps", "seed")
        missing(form, listOf("prompt", "watermark") + numbers)?.let { return it }
        val values = numbers.map { form.getValue(it).text.trim().toDoubleOrNull() ?: return error(400, "$it must be a number") }
        val image = store.image(form.getValue("prompt").text.trim('"'))?.first ?: return error(400, "prompt is not a picture on this server")
        var out = tint(image, Color.getHSBColor((values.sum() * 0.173).mod(1.0).toFloat(), 0.6f, 0.9f), 0.35f)
        if (form.getValue("watermark").text.trim() == "true") out = watermark(out)
        val path = "avatars/${newId()}.jpg"
        store.put(path, StoredFile(jpeg(out), "image/jpeg"))
        return ok(AvatarGenerationResponse("success", "Avatar generated", DataList(listOf(path))))
    }

    /** Ghibli style of the picture at image; needs the signed token ("token <base64>:<base64>") in Authorization. */
    fun ghibli(form: Map<String, FormPart>, authorization: String?): Answer {
        val token = authorization?.removePrefix("token ")?.split(':')
        val signed = authorization?.startsWith("token ") == true && token?.size == 2 &&
            token.all { part -> runCatching { Base64.getDecoder().decode(part).isNotEmpty() }.getOrDefault(false) }
        if (!signed) return error(401, "a signed token is required")
        missing(form, listOf("image"))?.let { return it }
        val image = store.image(form.getValue("image").text)?.first ?: return error(400, "image is not a picture on this server")
        val path = "ghibli/${newId()}.jpg"
        store.put(path, StoredFile(jpeg(ghibli(image)), "image/jpeg"))
        return ok(GhibliResponse("success", "Image generated", path))
    }

    /** Enhance: the picture at image, twice the size and sharpened. */
    fun enhance(form: Map<String, FormPart>): Answer {
        missing(form, listOf("time_zone", "packagename", "api_key", "image"))?.let { return it }
        val image = store.image(form.getValue("image").text)?.first ?: return error(400, "image is not a picture on this server")
        val path = "enhanced/${newId()}.jpg"
        store.put(path, StoredFile(jpeg(upscale(image)), "image/jpeg"))
        return ok(EnhanceUpScaleResponse(path, "Image enhanced", "success"))
    }

    /** Storage upload: keeps the image file under uploads/<folder>/<slot>/ and answers its path. */
    fun upload(form: Map<String, FormPart>): Answer {
        missing(form, listOf("image", "folder", "slot"))?.let { return it }
        val image = form.getValue("image")
        if (image.fileName == null || image.bytes.isEmpty()) return error(400, "image must be a non-empty file")
        val (folder, slot) = listOf("folder", "slot").map { form.getValue(it).text }
        if (!folder.matches(NAME) || !slot.matches(NAME)) return error(400, "folder and slot must be plain names")
        val ext = image.fileName.substringAfterLast('.', "jpg").takeIf { it.matches(NAME) } ?: "jpg"
        val path = "uploads/$folder/$slot/${newId()}.$ext"
        store.put(path, StoredFile(image.bytes, image.contentType ?: contentTypeOf(path)))
        return ok(PreSignedUrl("success", "Image uploaded", StorageApiResponse(folder, "0", "1", slot, path)))
    }

    /** Face CDN upload (PUT fs_faces/<name>): keeps the raw body, served back at <root>/cdn/fs_faces/<name>. */
    fun uploadFace(name: String, body: ByteArray): Answer {
        if (!name.matches(Regex("[A-Za-z0-9._-]+")) || body.isEmpty()) return ok(BunnyResponse(400, "A file name and a non-empty body are required."), 400)
        store.put("fs_faces/$name", StoredFile(body, contentTypeOf(name)))
        return ok(BunnyResponse(201, "File uploaded."), 201)
    }

    private companion object {
        val NAME = Regex("[A-Za-z0-9_-]+")
    }
}
