package app.usecase

import app.remote.EventSender

/** Use-case holder (multi-face swap, enhance, avatar): gives the view model the remote data source as [repository]. */
class FaceEditUseCase(val repository: EventSender, val kind: Int = 0)
