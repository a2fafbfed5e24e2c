/*
 * Top-level template reply: category groups in data, plus message and status strings, read by
 * Gson.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName

data class TemplatesResponse(
    @SerializedName("data")
    val data: List<TemplateDataResponse>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String,
)
