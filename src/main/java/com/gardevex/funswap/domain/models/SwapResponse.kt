/*
 * Five read-only String fields, each mapped by Gson to the exact key in its SerializedName,
 * including the upper-case URL and User_ID.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Gson fills these by reflection, so a key missing from the JSON leaves null in a non-null String.
 */
@Keep
data class SwapResponse(
    @SerializedName("URL")
    val URL: String,
    @SerializedName("User_ID")
    val User_ID: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("output_path")
    val output_path: String,
    @SerializedName("without_watermark_path")
    val without_watermark_path: String,
)
