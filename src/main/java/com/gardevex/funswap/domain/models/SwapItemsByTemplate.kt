package com.gardevex.funswap.domain.models

import okhttp3.RequestBody as U_2
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.File

/**
 * Same keys as SwapItems, except targetImage holds a U_2 instead of a File. Keep both key sets
 * aligned when editing either.
 */
@Keep
data class SwapItemsByTemplate(
    @SerializedName("sourceImage")
    var sourceImage: File,
    @SerializedName("targetImage")
    var targetImage: U_2,
    @SerializedName("reference_face_position")
    var reference_face_position: U_2,
    @SerializedName("face_analyzer_order")
    var face_analyzer_order: U_2,
    @SerializedName("multiple_faces")
    var multiple_faces: U_2,
    @SerializedName("api_key")
    var api_key: U_2,
    @SerializedName("packagename")
    var packagename: U_2,
    @SerializedName("time_zone")
    var time_zone: U_2
)
