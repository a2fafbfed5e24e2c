// Stand-in for a Google Play services measurement internal listener interface (the "_err" event hook the merged
// MultiTypeHandler implements), under the name the merged code gives it. Not served by any registry.
package app.analytics

import android.os.Bundle

/** Receives error events of an origin. */
interface ErrorEventListener {
    fun logErrorEvent(origin: String?, name: String?, bundle: Bundle?)
}
