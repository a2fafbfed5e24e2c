package com.gardevex.funswap.domain.models

import okhttp3.MultipartBody.Part as I_2
import okhttp3.RequestBody as U_2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Upscale payload. Every field is a U_2 except image, which is an I_2.
 */
data class UpscaleData(

    @c_2("time_zone")
    var time_zone: U_2,

    @c_2("upscale")
    var upscale: U_2,

    @c_2("packagename")
    var packagename: U_2,

    @c_2("api_key")
    var api_key: U_2,

    @c_2("image")
    var image: I_2,

    )
