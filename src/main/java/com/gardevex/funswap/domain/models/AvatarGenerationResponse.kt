package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as c_2

import androidx.annotation.Keep

/**
 * data is nullable, so callers must handle a response without it.
 */
@Keep
data class AvatarGenerationResponse(
    @c_2("status")
    var status: String,
    @c_2("message")
    var message: String,
    @c_2("data")
    var data: DataList?,
)
