/*
 * Groups one category's ID and name with its list of TemplateItems, as Gson reads them from JSON.
 */
package com.gardevex.funswap.ui.models

import com.google.gson.annotations.SerializedName

data class TemplateDataResponse (
    @SerializedName("category_id")
    val category_id: Int,

    @SerializedName("category_name")
    val category_name: String,

    @SerializedName("templates")
    val templates: List<TemplateItems>,
)
