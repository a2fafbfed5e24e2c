/*
 * Envelope whose data field nests a TemplateDataResponse beside status and message strings.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

data class SpecificTemplatesResponse(
    @SerializedName("data")
    val `data`: TemplateDataResponse,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
