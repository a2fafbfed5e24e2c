/*
 * Holds mutable status, message and data strings from JSON; @Keep keeps it through code shrinking.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as JsonKey
import androidx.annotation.Keep

@Keep
data class GhibliResponse(
    @field:JsonKey("status")
    var status: String,
    @field:JsonKey("message")
    var message: String,
    @field:JsonKey("data")
    var data: String
)
