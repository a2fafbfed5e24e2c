package app.usecase

import app.remote.RemoteFileRepository

/** Use-case holder for the presigned storage upload: gives the view model the file repository as [repository]. */
class StorageUrlUseCase(val repository: RemoteFileRepository)
