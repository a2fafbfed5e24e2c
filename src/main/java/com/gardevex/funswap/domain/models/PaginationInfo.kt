/*
 * Carries paging metadata decoded by Gson; every field is nullable, so callers must handle absent
 * keys left null.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

data class PaginationInfo(
    @SerializedName("next")
    val next: String?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("page_size")
    val page_size: Int?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("total_data")
    val total_data: Int?,
    @SerializedName("total_pages")
    val total_pages: Int?
)
