// Stand-in for the Firebase Crashlytics settings fetch callable (not served) as the merged code names it (TaggedHolder's
// settings continuation submits it): the stand-in has no settings server, so it returns no settings.
package callables

import java.util.concurrent.Callable

/** Fetches the settings JSON, or null. */
class SettingsCallable(@JvmField val owner: Any?, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? = null
}
