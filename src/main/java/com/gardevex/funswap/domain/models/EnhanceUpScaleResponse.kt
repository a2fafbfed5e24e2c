/*
 * Carries the status, message and data of a JSON reply; data is a plain string, not an object.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as JsonKey

data class EnhanceUpScaleResponse(
    @field:JsonKey("data")
    val data: String,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("status")
    val status: String
)
