/*
 * Holds one before/after showcase entry whose video and images are Int resource references. It has
 * defaults for video, categoryID and animationType.
 */
package com.gardevex.funswap.domain.models

import androidx.annotation.Keep

@Keep
data class BeforeAfterItem(
    var video: Int = 0,
    var category: String,
    var categoryID: Int = 0,
    var categoryImg: Int,
    var title: String,
    var subTitle: String,
    var animationType: Int = 2,
    var beforeImage: Int,
    var afterImage: Int,
)
