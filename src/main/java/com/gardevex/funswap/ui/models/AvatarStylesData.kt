/*
 * Gson model of one avatar style: numeric id, display name, prompt text and thumbnail string.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName

data class AvatarStylesData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
