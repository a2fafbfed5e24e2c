/*
 * Wraps one string from the "output_path" key, exposed as swapResult.
 */
package com.gardevex.funswap.ui.models

import androidx.annotation.Keep
import t6.SerializedName

@Keep
data class ResponseResult(@SerializedName("output_path") var swapResult: String)
