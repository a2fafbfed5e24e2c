/*
 * Holds one Android Context in a read-only property.
 */
package app.remote

import android.content.Context

class ContextHolder(
    val context: Context,
)
