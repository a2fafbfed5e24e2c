/*
 * Groups the parts of a multipart upload: three RequestBody text fields (time zone, package name,
 * API key) and one MultipartBody.Part image, all reassignable.
 */
package com.gardevex.funswap.domain.models

import okhttp3.RequestBody as Defaults
import okhttp3.MultipartBody.Part as NativeAdLayout
import com.google.gson.annotations.SerializedName as JsonKey

data class EnhanceData(
    @field:JsonKey("time_zone")
    var time_zone: Defaults,
    @field:JsonKey("packagename")
    var packagename: Defaults,
    @field:JsonKey("api_key")
    var api_key: Defaults,
    @field:JsonKey("image")
    var image: NativeAdLayout
)
