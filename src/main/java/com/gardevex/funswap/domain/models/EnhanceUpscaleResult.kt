/*
 * Holds two image strings read from JSON, one of them the watermarked variant.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as JsonKey

data class EnhanceUpscaleResult(
    @field:JsonKey("image")
    val image: String,
    @field:JsonKey("watermark_image")
    val watermark_image: String
)
