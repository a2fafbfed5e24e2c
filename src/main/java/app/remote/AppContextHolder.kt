/*
 * Wraps an Android Context in a single-field holder that exposes it unchanged.
 */
package app.remote

import android.content.Context

class AppContextHolder(val context: Context)
