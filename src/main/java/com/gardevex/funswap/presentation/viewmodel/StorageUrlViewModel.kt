package com.gardevex.funswap.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.generation.loadBunnyUrl
import app.generation.loadStorageUrl
import app.usecase.StorageUrlUseCase
import app.usecase.UploadUrlUseCase
import com.gardevex.funswap.domain.models.PreSignedUrl
import java.io.File
import okhttp3.RequestBody

/** Uploads a picture (presigned storage upload or the face CDN) and publishes the answer to the upload screens. */
class StorageUrlViewModel(
    val storageUrlUseCase: StorageUrlUseCase,
    val bunnyUrlUseCase: UploadUrlUseCase,
) : ViewModel() {
    val _storageURL = MutableLiveData<PreSignedUrl?>()
    val _bunnyURL = MutableLiveData<String?>()
    val storageUrlResult: LiveData<PreSignedUrl?> = _storageURL
    val bunnyUrlResult: LiveData<String?> = _bunnyURL

    /** Runs in the caller's coroutine; upload failures propagate to it. */
    suspend fun getStorageURL(file: File, folder: RequestBody, slot: RequestBody) = loadStorageUrl(this, file, folder, slot)

    suspend fun getBunnyURL(name: String, file: File) = loadBunnyUrl(this, file, name)

    fun clearStorageResponse() {
        _storageURL.value = null
    }

    fun clearBunnyResponse() {
        _bunnyURL.value = null
    }
}
