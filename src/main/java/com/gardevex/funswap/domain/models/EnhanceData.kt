package com.gardevex.funswap.domain.models

import app.ui.callbacks.Defaults
import network.NativeAdLayout
import serialization.JsonKey

/**
 * Each key holds a wrapper type rather than a raw string. All fields are vars and can be
 * reassigned.
 */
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
