package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * data is non-null here, unlike AvatarGenerationResponse.data.
 */
data class AvatarStylesResponse(
    @c_2("data")
    val data: List<AvatarStylesData>,
    @c_2("message")
    val message: String,
    @c_2("status")
    val status: String
)
