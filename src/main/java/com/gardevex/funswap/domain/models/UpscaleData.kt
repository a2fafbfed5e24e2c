package com.gardevex.funswap.domain.models

import okhttp3.MultipartBody.Part
import okhttp3.RequestBody

import com.google.gson.annotations.SerializedName

/**
 * Upscale payload. Every field is a RequestBody except image, which is an Part.
 */
data class UpscaleData(

    @SerializedName("time_zone")
    var time_zone: RequestBody,

    @SerializedName("upscale")
    var upscale: RequestBody,

    @SerializedName("packagename")
    var packagename: RequestBody,

    @SerializedName("api_key")
    var api_key: RequestBody,

    @SerializedName("image")
    var image: Part,

    )
