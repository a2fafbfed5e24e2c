/*
 * Pairs a target face and its index with a source URL and its index.
 */
package com.gardevex.funswap.ui.models

class TargetToSourceFace(
    var targetFace: String,
    var targetFacePosition: Int,
    var sourceUrl: String,
    var sourcePosition: Int,
)
