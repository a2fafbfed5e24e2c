/*
 * Loads the names of whole events to drop, plus per-event parameter configs, from a JSON string
 * held on the fetched app settings. It strips those named events from an outgoing batch.
 * loadDeprecatedEvents fills the shared collections under the object's lock, and
 * removeDeprecatedEvents reads the name set only while enabled is true. Both methods return at
 * once while CrashReporter marks the class as crashing.
 */
package app.events

import crashshield.CrashReporter
import com.facebook.appevents.f_2
import com.facebook.internal.A_2
import com.facebook.internal.M_2
import com.facebook.m_2
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * Holds configs for events that are not wholly deprecated. It is cleared on each load whose
     * JSON parses.
     */
    val deprecatedParamConfigs = ArrayList<DeprecatedEventConfig>()
    /**
     * loadDeprecatedEvents only adds to this set and never clears it, so names accumulate across
     * loads.
     */
    val deprecatedEventNames = HashSet<String>()
    /**
     * Gates removal only; loading runs either way.
     */
    var enabled: Boolean = false

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<f_2>) {
        if (CrashReporter.isCrashing(DeprecatedEventFilter::class.java)) return
        try {
            if (enabled) {
                // An explicit iterator lets events be removed in place without a
                // ConcurrentModificationException.
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    // Events are matched by their e field alone, and a null name never matches.
                    val eventName = event.e
                    if (deprecatedEventNames.contains(eventName)) {
                        iterator.remove()
                    }
                }
            }
        } catch (th: Throwable) {
            CrashReporter.handleThrowable(DeprecatedEventFilter::class.java, th)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashReporter.isCrashing(this)) return
        try {
            val fetchedApp = A_2.k(m_2.b(), false)
            // A null result ends the load and leaves both collections as they were.
            if (fetchedApp == null) return
            val jsonString = fetchedApp.l
            // An absent or empty string also leaves both collections untouched.
            if (jsonString != null && jsonString.length > 0) {
                val json = JSONObject(jsonString)
                // Configs are cleared only after the JSON parses, so a malformed string keeps the
                // previous configs. The parse error is swallowed by the Exception clause.
                deprecatedParamConfigs.clear()
                
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getJSONObject throws when a value is not an object, which stops the loop.
                    // With {"a":{},"b":5,"c":{}}, "a" is stored, "b" throws and "c" is never read.
                    val eventJson = json.getJSONObject(key)
                    if (eventJson != null) {
                        // A missing flag reads as false. {"purchase":{"is_deprecated_event":true}}
                        // adds purchase to the name set, while {"x":{}} yields a config with no
                        // parameters.
                        val isDeprecatedEvent = eventJson.optBoolean("is_deprecated_event")
                        if (isDeprecatedEvent) {
                            deprecatedEventNames.add(key)
                        } else {
                            val deprecatedParamsJson = eventJson.optJSONArray("deprecated_param")
                            val deprecatedParams = mutableListOf<String>()
                            val config = DeprecatedEventConfig()
                            config.eventName = key
                            config.deprecateParams = deprecatedParams
                            
                            // Without a deprecated_param array, the config keeps the empty list
                            // set above.
                            if (deprecatedParamsJson != null) {
                                config.deprecateParams = M_2.g(deprecatedParamsJson)
                            }
                            deprecatedParamConfigs.add(config)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        } catch (th: Throwable) {
            // Exceptions are swallowed by the clause above, so only other Throwables, such as
            // Errors, reach the crash reporter.
            CrashReporter.handleThrowable(this, th)
        }
    }
}
