/*
 * Pairs a rywToken with an optional delay, and equality covers both fields.
 */
package app.ryw

data class RywData(
    val rywToken: String,
    val rywDelay: Long?
)
