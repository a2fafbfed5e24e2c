/*
 * Holds seven output path strings, one for each numeric range named by its properties.
 */
package com.gardevex.funswap.domain.models

data class OutputPaths(
    val `0-9`: String,
    val `10-19`: String,
    val `20-29`: String,
    val `30-39`: String,
    val `40-49`: String,
    val `50-69`: String,
    val `70-120`: String
)
