/*
 * Gson envelope pairing a single AvatarStylesData object with message and status strings.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName

data class AvatarStylesResponse(
    @SerializedName("data")
    val data: AvatarStylesData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String

)
