/*
 * Wraps one OutputPaths value; with no key annotation, the property name serves as the JSON key.
 */
package com.gardevex.funswap.domain.models

import androidx.annotation.Keep

@Keep
data class Data(
    val output_paths: OutputPaths
)
