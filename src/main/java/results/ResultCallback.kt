package results

/** The result screen registered as the current one (AppState.resultCallback; kind 19: the video result). */
class ResultCallback(val fragment: Any, val kind: Int)
