/*
 * Holds a TemplateDataResponse payload with a message and a status, under matching keys.
 */
package com.gardevex.funswap.ui.models

import t6.SerializedName

data class SpecificTemplatesResponse(
    @SerializedName("data") val data: TemplateDataResponse,


    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String

)
