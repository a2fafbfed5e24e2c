/*
 * Storage record nested as the data of PreSignedUrl; all five fields, marked and is_active
 * included, are typed as String.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class StorageApiResponse (

	@SerializedName("app_name")
	var app_name : String,
	@SerializedName("marked")
	var marked : String,
	@SerializedName("is_active")
	var is_active : String,
	@SerializedName("sub_dir")
	var sub_dir : String,
	@SerializedName("image")
	var image : String
)
