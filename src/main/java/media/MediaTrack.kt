package media

import listeners.ActivityListener

/** MainActivity's usherInfo: holds the listeners added to it (no code in the app creates one). */
class MediaTrack {
    private val listeners = ArrayList<ActivityListener>()

    fun addListener(listener: ActivityListener) {
        listeners.add(listener)
    }
}
