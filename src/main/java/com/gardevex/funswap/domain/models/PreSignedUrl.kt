/*
 * Gson envelope with status, message and a nested StorageApiResponse under data; @Keep guards it
 * against shrinking.
 */
package com.gardevex.funswap.domain.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class PreSignedUrl (

	@SerializedName("status")
	var status : String,
	@SerializedName("message")
	var message : String,
	@SerializedName("data")
	var data : StorageApiResponse
)
