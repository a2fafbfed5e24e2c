/*
 * Holds a server reply that Gson reads from JSON, with a URL, a user ID, a status and two output
 * paths, one of them without a watermark.
 */
package com.gardevex.funswap.ui.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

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
