package app.ui.actions

/** The name the screens construct the LiveData observer adapter under. */
typealias FunctionObserver = TrackerConfig
