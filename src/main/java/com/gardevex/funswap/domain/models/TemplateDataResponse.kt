/*
 * Gson-mapped template category holding its numeric id, its name and the list of its template
 * items.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

data class TemplateDataResponse(

    @SerializedName("category_id")
    val category_id: Int,

    @SerializedName("category_name")
    val category_name: String,

    @SerializedName("templates")
    val templates: List<TemplateItems>,

    )
