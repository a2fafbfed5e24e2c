/*
 * One row of the videos table, holding only its path.
 */
package app.avatar

data class SwappedVideo(
    val videoPath: String
) {

    override fun toString(): String = "SwappedVideos(videoPath=$videoPath)"
}
