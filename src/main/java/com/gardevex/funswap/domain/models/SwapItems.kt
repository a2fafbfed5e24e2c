/*
 * Bundles two image files with six fields already built as OkHttp RequestBody values, each tagged
 * with a Gson key equal to its property name.
 */
package com.gardevex.funswap.domain.models

import okhttp3.RequestBody
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.File

@Keep
data class SwapItems(
    @SerializedName("sourceImage")
    var sourceImage: File,
    @SerializedName("targetImage")
    var targetImage: File,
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
