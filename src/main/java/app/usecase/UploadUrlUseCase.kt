package app.usecase

import app.remote.RemoteFileRepository

/** Use-case holder for the face-CDN upload: gives the view model the file repository as [repository]. */
class UploadUrlUseCase(val repository: RemoteFileRepository)
