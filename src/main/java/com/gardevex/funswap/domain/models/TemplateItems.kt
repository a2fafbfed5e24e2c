package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

@Keep
data class TemplateItems(

    @c_2("id")
    var id: Int,

    @c_2("file")
    var file: String,

    @c_2("thumbnail")
    var thumbnail: String,

    @c_2("animated_preview")
    var animated_preview: String,

    @c_2("mime_type")
    var mime_type: String,

    @c_2("is_premium")
    var is_premium: Boolean,

    @c_2("is_featured")
    var is_featured: Boolean,

    @c_2("is_trending")
    var is_trending: Boolean,

    @c_2("is_multi_faced")
    var is_multi_faced: Boolean,

    @c_2("base_url")
    var base_url: String,

    )
