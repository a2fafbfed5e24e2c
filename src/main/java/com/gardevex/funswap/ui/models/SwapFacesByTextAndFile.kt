/*
 * Groups the inputs for a face swap request: the target image as a File, and the source image and
 * the settings as RequestBody values. The settings are reference face position, face analyzer
 * order, multiple faces, api key, package name and time zone.
 */
package com.gardevex.funswap.ui.models

import java.io.File
import s9.RequestBody
import t6.SerializedName

/**
 * Every field is a var, so any field can be replaced after construction; copy and equality come
 * from the data class.
 */
data class SwapFacesByTextAndFile(@SerializedName("sourceImage")
                                  var sourceImage: RequestBody,

                                  @SerializedName("targetImage")
                                  var targetImage: File,

                                  @SerializedName("reference_face_position")
                                  var reference_face_position: RequestBody,


                                  @SerializedName("face_analyzer_order")
                                  var face_analyzer_order: RequestBody,


                                  @SerializedName("multiple_faces")
                                  var multiple_faces: RequestBody,
                                  @SerializedName("api_key") var api_key: RequestBody,
                                  @SerializedName("packagename") var packagename: RequestBody,
                                  @SerializedName("time_zone") var time_zone: RequestBody)
