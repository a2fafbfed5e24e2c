/*
 * Describes one avatar style as a Gson-mapped id, name, prompt, thumbnail URL field and premium
 * flag.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

data class AvatarStylesData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("is_premium")
    val is_premium: Boolean
)
