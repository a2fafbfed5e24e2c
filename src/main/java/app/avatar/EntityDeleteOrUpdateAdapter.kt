/*
 * Builds the Room statements for deleting an image or a video and for updating an image, with
 * `kind` choosing both the SQL and how an entity is bound: 0 deletes images by imagePath, 1
 * deletes videos by videoPath, and any other value rewrites every image column.
 */
package app.avatar

import androidx.room.EntityDeleteOrUpdateAdapter as DeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement as SqlStatement

class EntityDeleteOrUpdateAdapter(val kind: Int) : DeleteOrUpdateAdapter<Any?>() {
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `images` WHERE `imagePath` = ?"
        1 -> "DELETE FROM `videos` WHERE `videoPath` = ?"
        else -> "UPDATE OR ABORT `images` SET `imagePath` = ?,`imageWatermark` = ?,`noWatermark` = ?,`time` = ?,`isSaved` = ?,`enhancedImage` = ? WHERE `imagePath` = ?"
    }

    /**
     * Booleans are bound as 1 or 0. In the update, imagePath fills both the first SET slot and the
     * WHERE slot, so the statement can never move a row to a new path.
     */
    override fun bind(stmt: SqlStatement, entity: Any?) {
        when (kind) {
            0 -> {
                stmt.bindText(1, (entity as SwappedImage).imagePath)
            }
            1 -> {
                stmt.bindText(1, (entity as SwappedVideo).videoPath)
            }
            else -> {
                val image = entity as SwappedImage
                stmt.bindText(1, image.imagePath)
                stmt.bindText(2, image.imageWatermark)
                stmt.bindLong(3, if (image.noWatermark) 1L else 0L)
                stmt.bindText(4, image.time)
                stmt.bindLong(5, if (image.isSaved) 1L else 0L)
                stmt.bindLong(6, if (image.enhancedImage) 1L else 0L)
                stmt.bindText(7, image.imagePath)
            }
        }
    }
}
