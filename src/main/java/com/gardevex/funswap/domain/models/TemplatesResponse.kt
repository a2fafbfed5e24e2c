/*
 * Top-level Gson response that wraps the template categories in data, next to string message and
 * status fields.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

data class TemplatesResponse(

    @SerializedName("data")
    val data: List<TemplateDataResponse>,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: String,

    )
