/*
 * Bundles eight named inputs for one face swap request. Every field except targetImage is an
 * okhttp3 RequestBody, imported under the alias Defaults. targetImage is a plain java.io.File, so
 * it is the only field not already in request body form.
 */
package com.gardevex.funswap.domain.models

import okhttp3.RequestBody as Defaults
import com.google.gson.annotations.SerializedName as FieldName
import java.io.File

/**
 * Each SerializedName key equals its property name, so renaming a property leaves its serialized
 * key unchanged. All properties are var, so any part can be replaced after construction.
 */
data class SwapFacesByTextAndFile(


    @FieldName("sourceImage")
    var sourceImage: Defaults,

    @FieldName("targetImage")
    var targetImage: File,

    @FieldName("reference_face_position")
    var reference_face_position: Defaults,


    @FieldName("face_analyzer_order")
    var face_analyzer_order: Defaults,

    @FieldName("multiple_faces")
    var multiple_faces: Defaults,

    @FieldName("api_key")
    var api_key: Defaults,

    @FieldName("packagename")
    var packagename: Defaults,

    @FieldName("time_zone")
    var time_zone: Defaults

)
