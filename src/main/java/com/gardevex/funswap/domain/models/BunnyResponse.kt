/*
 * Holds an integer HTTP code and a message string that Gson reads from JSON.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as JsonKey

data class BunnyResponse(
    @field:JsonKey("HttpCode")
    val HttpCode: Int,
    @field:JsonKey("Message")
    val Message: String
)
