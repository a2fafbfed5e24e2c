/*
 * Describes one gallery entry; all fields are mutable, and only id has no default when built
 * through the constructor.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as JsonKey
import androidx.annotation.Keep

@Keep
data class GalleryImages(
    @field:JsonKey("id")
    var id: Int,
    @field:JsonKey("imagePath")
    var imagePath: String? = null,
    @field:JsonKey("isCameraIcon")
    var isCameraIcon: Boolean = false,
    @field:JsonKey("duration")
    var duration: Long = 0L,
    @field:JsonKey("size")
    var size: Long = 0L,
    @field:JsonKey("lastModified")
    var lastModified: Long = 0L,
    @field:JsonKey("thumbnailUri")
    var thumbnailUri: String = ""
)
