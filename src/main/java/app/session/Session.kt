package app.session

import com.onesignal.common.modeling.Model

/**
 * Stores the data about the current session.
 */
class Session : Model() {

    /**
     * The session ID for the current session.
     */
    var sessionId: String
        get() = getStringProperty(::sessionId.name)
        set(value) {
            // The storage key is the property's own name, so renaming this property stops reads of
            // values saved under the old name.
            setStringProperty(::sessionId.name, value)
        }

    /**
     * The start time of the session.
     */
    var startTime: Long
        get() = getLongProperty(::startTime.name) { System.currentTimeMillis() }
        set(value) {
            // While unset, reads fall back to the current time at that read.
            setLongProperty(::startTime.name, value)
        }

    /**
     * The focus time of the session, defaulting to the current time.
     */
    var focusTime: Long
        get() = getLongProperty(::focusTime.name) { System.currentTimeMillis() }
        set(value) {
            setLongProperty(::focusTime.name, value)
        }

    /**
     * The active duration of the session, defaulting to 0.
     */
    var activeDuration: Long
        get() = getLongProperty(::activeDuration.name) { 0 }
        set(value) {
            setLongProperty(::activeDuration.name, value)
        }

    /**
     * Whether the session is valid, defaulting to false.
     */
    var isValid: Boolean
        get() = getBooleanProperty(::isValid.name) { false }
        set(value) {
            // Same key rule: the stored key follows this property's name.
            setBooleanProperty(::isValid.name, value)
        }
}
