package com.gardevex.funswap.domain.models

import okhttp3.RequestBody
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.File

/**
 * Same keys as SwapItems, except targetImage holds a RequestBody instead of a File. Keep both key sets
 * aligned when editing either.
 */
@Keep
data class SwapItemsByTemplate(
    @SerializedName("sourceImage")
    var sourceImage: File,
    @SerializedName("targetImage")
    var targetImage: RequestBody,
    @SerializedName("reference_face_position")
    var reference_face_position: RequestBody,
    @SerializedName("face_analyzer_order")
    var face_analyzer_order: RequestBody,
    @SerializedName("multiple_faces")
    var multiple_faces: RequestBody,
    @SerializedName("api_key")
    var api_key: RequestBody,
    @SerializedName("packagename")
    var packagename: RequestBody,
    @SerializedName("time_zone")
    var time_zone: RequestBody
)
