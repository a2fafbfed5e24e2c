package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Top-level reply: a list of categories plus the status and message strings.
 */
data class TemplatesResponse(

    @c_2("data")
    val data: List<TemplateDataResponse>,

    @c_2("message")
    val message: String,

    @c_2("status")
    val status: String,

    )
