/*
 * Gson model that reads the capitalized HttpCode and Message keys of a response body.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName

data class BunnyResponse(
    @SerializedName("HttpCode")
    val HttpCode: Int,
    @SerializedName("Message")
    val Message: String,
)
