package app.usecase

import app.remote.RemoteFileRepository

/** The upload use cases: a storage URL for a file, or an upload to the cdn folder. */
class StorageUrlUseCase(uploadService: RemoteFileRepository) {
    val repository: RemoteFileRepository = uploadService
}

typealias UploadUrlUseCase = StorageUrlUseCase
