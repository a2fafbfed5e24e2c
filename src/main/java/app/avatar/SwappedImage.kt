/*
 * One row of the images table, matched by imagePath in deletes and updates. Its Boolean flags are
 * stored as 1 or 0, and enhancedImage is true when omitted.
 */
package app.avatar

data class SwappedImage(
    val imagePath: String,
    val imageWatermark: String,
    var noWatermark: Boolean,
    val time: String,
    var isSaved: Boolean,
    val enhancedImage: Boolean = true
) {

    override fun toString(): String {
        return "SwappedImages(" +
                "imagePath=$imagePath, imageWatermark=$imageWatermark, " +
                "noWatermark=$noWatermark, time=$time, isSaved=$isSaved, " +
                "enhancedImage=$enhancedImage" +
                ")"
    }
}
