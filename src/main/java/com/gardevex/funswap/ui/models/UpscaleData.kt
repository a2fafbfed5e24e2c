/*
 * Bundles an upscale request as OkHttp pieces: time zone, upscale value, package name and API key
 * bodies, plus an image multipart part.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import okhttp3.RequestBody

data class UpscaleData(
    @SerializedName("time_zone") var time_zone: RequestBody,
    @SerializedName("upscale") var upscale: RequestBody,
    @SerializedName("packagename") var packagename: RequestBody,
    @SerializedName("api_key") var api_key: RequestBody,
    @SerializedName("image") var image: MultipartBody.Part
)
