package app.avatar

/**
 * A row of user_uploads: a picked source being uploaded ([uploadingProgress] true) or uploaded to [sourceUrl].
 */
data class SwapRequest(
    val id: Int,
    val sourceUrl: String,
    val uploadingProgress: Boolean,
) {
    /** The name the multi-swap list reads [sourceUrl] under. */
    val faceUrl get() = sourceUrl

    /** The name the video swap's upload clean-up reads [sourceUrl] under (the user_uploads key). */
    val payload get() = sourceUrl
}
