/*
 * Mutable gallery entry where only id is required; path defaults to null, the camera flag to
 * false, and the longs to zero.
 */
package com.gardevex.funswap.ui.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GalleryImages(
    @SerializedName("id")
    var id: Int,

    @SerializedName("imagePath")
    var imagePath: String? = null,

    @SerializedName("isCameraIcon")
    var isCameraIcon: Boolean = false,

    @SerializedName("duration")
    var duration: Long = 0,

    @SerializedName("size")
    var size: Long = 0,

    @SerializedName("lastModified")
    var lastModified: Long = 0


)
