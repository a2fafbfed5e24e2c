/*
 * Bundles multipart request parts: time zone, package name and key as RequestBody values, plus the
 * image as a MultipartBody.Part.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName
import okhttp3.MultipartBody
import okhttp3.RequestBody

data class EnhanceData(
    @SerializedName("time_zone") var time_zone: RequestBody,
    @SerializedName("packagename") var packagename: RequestBody,
    @SerializedName("api_key") var api_key: RequestBody,
    @SerializedName("image") var image: MultipartBody.Part,

    )
