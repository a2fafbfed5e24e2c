/*
 * Carries five string fields named after their annotated keys. PreSignedUrl nests this type under
 * its "data" key.
 */
package com.gardevex.funswap.ui.models

import androidx.annotation.Keep
import t6.SerializedName

@Keep
data class StorageApiResponse(@SerializedName("app_name")
var app_name: String,

                              @SerializedName("marked")
    var marked: String,

                              @SerializedName("is_active")
    var is_active: String,

                              @SerializedName("sub_dir")
    var sub_dir: String,

                              @SerializedName("image")
    var image: String)
