package app.usecase

import app.remote.EventSender

/** The generation use cases over the app's server (swaps, ghibli, enhance, avatar); [kind] tells them apart. */
class FaceEditUseCase(remoteDataSource: EventSender, val kind: Int) {
    val repository: EventSender = remoteDataSource
}

typealias FaceGenerationUseCase = FaceEditUseCase
