package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id is reassignable; the other fields are fixed after construction.
 */
data class AvatarStylesData(
    @c_2("id")
    var id: Int,
    @c_2("name")
    val name: String,
    @c_2("prompt")
    val prompt: String,
    @c_2("thumbnail")
    val thumbnail: String,
    @c_2("is_premium")
    val is_premium: Boolean
)
