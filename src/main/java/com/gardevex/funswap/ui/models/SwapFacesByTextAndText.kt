/*
 * Holds the eight values of a face-swap request in which every field, both images included, is a
 * FormValue, each tagged through @field:Json with a key equal to its property name.
 */
package com.gardevex.funswap.ui.models

import s9.FormValue
import t6.Json

data class SwapFacesByTextAndText(
    @field:Json("sourceImage")
    var sourceImage: FormValue,
    @field:Json("targetImage")
    var targetImage: FormValue,
    @field:Json("reference_face_position")
    var reference_face_position: FormValue,
    @field:Json("face_analyzer_order")
    var face_analyzer_order: FormValue,
    @field:Json("multiple_faces")
    var multiple_faces: FormValue,
    @field:Json("api_key")
    var api_key: FormValue,
    @field:Json("packagename")
    var packagename: FormValue,
    @field:Json("time_zone")
    var time_zone: FormValue,

)
