package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * One category, with its id, its name and the templates listed under it.
 */
data class TemplateDataResponse(

    @c_2("category_id")
    val category_id: Int,

    @c_2("category_name")
    val category_name: String,

    @c_2("templates")
    val templates: List<TemplateItems>,

    )
