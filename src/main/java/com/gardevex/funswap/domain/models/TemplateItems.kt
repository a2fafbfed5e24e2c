/*
 * Describes one template as Gson deserializes it: file, thumbnail and animated preview strings, a
 * MIME type, a base URL, and premium, featured, trending and multi-face flags.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class TemplateItems(

    @SerializedName("id")
    var id: Int,

    @SerializedName("file")
    var file: String,

    @SerializedName("thumbnail")
    var thumbnail: String,

    @SerializedName("animated_preview")
    var animated_preview: String,

    @SerializedName("mime_type")
    var mime_type: String,

    @SerializedName("is_premium")
    var is_premium: Boolean,

    @SerializedName("is_featured")
    var is_featured: Boolean,

    @SerializedName("is_trending")
    var is_trending: Boolean,

    @SerializedName("is_multi_faced")
    var is_multi_faced: Boolean,

    @SerializedName("base_url")
    var base_url: String,

    )
