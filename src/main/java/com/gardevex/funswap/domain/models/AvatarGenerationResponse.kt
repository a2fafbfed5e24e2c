/*
 * Parses the avatar generation reply through Gson field names, and data may be null.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AvatarGenerationResponse(
    @SerializedName("status")
    var status: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("data")
    var data: DataList?,
)
