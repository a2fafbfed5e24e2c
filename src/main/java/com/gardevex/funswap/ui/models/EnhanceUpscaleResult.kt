/*
 * Gson model holding two image strings, read from the image and watermark_image keys.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName

data class EnhanceUpscaleResult(
    @SerializedName("image")
    val image: String,
    @SerializedName("watermark_image")
        val watermark_image: String,
)
