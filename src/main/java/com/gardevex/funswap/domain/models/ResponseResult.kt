/*
 * Maps the JSON key output_path to the Kotlin property swapResult.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ResponseResult(
    @SerializedName("output_path")
    var swapResult:String
)
