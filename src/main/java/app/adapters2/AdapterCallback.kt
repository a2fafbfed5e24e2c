package app.adapters2

import app.avatar.SwapRequest

/** What a list of the user's uploaded faces reports to its screen: a face picked, a face removed. */
interface AdapterCallback {
    fun onUploadSelected(userUpload: SwapRequest)
    fun revert(userUpload: SwapRequest)
    fun onFaceSelected(userUpload: SwapRequest, position: Int)
}
