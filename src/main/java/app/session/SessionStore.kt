package app.session

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore
import preferences.PreferencesService

/**
 * Wraps the [Session] model to allow saving to local storage.
 *
 * @param prefs The local storage for the session.
 */
open class SessionStore(prefs: PreferencesService) :
    SingletonModelStore<Session>(SimpleModelStore({ Session() }, "session", prefs))
