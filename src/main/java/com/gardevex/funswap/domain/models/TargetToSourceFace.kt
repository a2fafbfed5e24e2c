/*
 * Pairs a target face string and position with a source URL and its position.
 */
package com.gardevex.funswap.domain.models

import androidx.annotation.Keep

@Keep
class TargetToSourceFace(var targetFace: String, var targetFacePosition: Int, var sourceUrl: String, var sourcePosition: Int)
