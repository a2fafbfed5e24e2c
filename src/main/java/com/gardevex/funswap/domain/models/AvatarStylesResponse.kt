/*
 * Wraps the avatar style list returned by the server, together with its message and status
 * strings.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

data class AvatarStylesResponse(
    @SerializedName("data")
    val data: List<AvatarStylesData>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
