/*
 * Gson envelope whose data is a plain string, unlike the object-typed data in
 * AvatarStylesResponse.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName

data class EnhanceUpScaleResponse(
    @SerializedName("data")
    val data:String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
        val status: String

)
