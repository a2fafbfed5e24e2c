/*
 * Holds the list of path strings that Gson reads from the output_paths JSON key.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName as JsonKey
import androidx.annotation.Keep

@Keep
data class DataList(
    @field:JsonKey("output_paths")
    val output_paths: List<String>
)
