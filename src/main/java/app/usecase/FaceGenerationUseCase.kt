package app.usecase

import app.remote.EventSender

/** Use-case holder (video swap, ghibli): gives the view model the remote data source as [repository]. */
class FaceGenerationUseCase(val repository: EventSender, val kind: Int = 0)
