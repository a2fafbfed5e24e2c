/*
 * Immutable value holder carrying a single session identifier string.
 */
package app.obralia

data class SessionDetails(
    val sessionId: String
)
