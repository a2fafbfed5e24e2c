/*
 * Holds a status, a message and a nested StorageApiResponse, each read from the key named in its
 * SerializedName annotation.
 */
package com.gardevex.funswap.ui.models

import androidx.annotation.Keep
import t6.SerializedName

@Keep
data class PreSignedUrl(@SerializedName("status")
var status: String,

                        @SerializedName("message")
    var message: String,

                        @SerializedName("data")
    var data: StorageApiResponse)
