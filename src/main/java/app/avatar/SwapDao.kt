/*
 * Reads and writes swapped images, swapped videos and template rows through one RoomDatabase.
 * Every method goes through performSuspending: reads pass read-only true without a transaction,
 * and writes pass read-only false inside a transaction. Some reads and writes run inline lambdas,
 * while others hand a small function object (DaoAction, SwapImageAction, ConnectionAction,
 * AvatarQuery) that calls back into this DAO's adapter fields on the provided connection.
 */
package app.avatar

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.RoomDatabase as RoomDatabaseHolder

class SwapDao(
    val database: RoomDatabaseHolder,
) {
    /**
     * The number given to each adapter selects its SQL: insert kinds 0 images, 1 videos, 2
     * template_data, 3 avatar_template_data; delete/update kinds 0 image delete, 1 video delete, 2
     * image update.
     */
    val avatarInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(3)
    val imageDeleteAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(0)
    val imageInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(0)
    val imageUpdateAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(2)
    val templateInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(2)
    val videoDeleteAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(1)
    val videoInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(1)
    suspend fun deleteVideo(str: String) {
        performSuspending(this.database, false, true, AvatarQuery(str, 1))
    }
    suspend fun insertTemplateData(data: TemplateData) {
        performSuspending(this.database, false, true, DaoAction(1, this, data))
    }

    /**
     * Column indexes are looked up by name once, and getColumnIndexOrThrow throws if a column is
     * missing. Each row then becomes a SwappedImage, with any non-zero integer read as true; an
     * empty table gives an empty list.
     */
    suspend fun getImages(): List<SwappedImage> = performSuspending(database, true, false) { connection ->
        val stmt = connection.prepare("SELECT * FROM images")
        try {
            val imagePath = getColumnIndexOrThrow(stmt, "imagePath")
            val imageWatermark = getColumnIndexOrThrow(stmt, "imageWatermark")
            val noWatermark = getColumnIndexOrThrow(stmt, "noWatermark")
            val time = getColumnIndexOrThrow(stmt, "time")
            val isSaved = getColumnIndexOrThrow(stmt, "isSaved")
            val enhancedImage = getColumnIndexOrThrow(stmt, "enhancedImage")
            val result = mutableListOf<SwappedImage>()
            while (stmt.step()) {
                result.add(SwappedImage(stmt.getText(imagePath), stmt.getText(imageWatermark), stmt.getLong(noWatermark) != 0L,
                    stmt.getText(time), stmt.getLong(isSaved) != 0L, stmt.getLong(enhancedImage) != 0L))
            }
            result
        } finally {
            // Closing in finally releases the statement even when reading a row throws.
            stmt.close()
        }
    }

    /**
     * Works the same way as getImages, but for the single videoPath column.
     */
    suspend fun getVideos(): List<SwappedVideo> = performSuspending(database, true, false) { connection ->
        val stmt = connection.prepare("SELECT * FROM videos")
        try {
            val videoPath = getColumnIndexOrThrow(stmt, "videoPath")
            val result = mutableListOf<SwappedVideo>()
            while (stmt.step()) result.add(SwappedVideo(stmt.getText(videoPath)))
            result
        } finally {
            stmt.close()
        }
    }

    suspend fun getImagesByPath(path: String): SwappedImage? =
        performSuspending(database, true, false, AvatarQuery(path, 2)) as SwappedImage?

    suspend fun isImageSaved(path: String): Boolean? =
        performSuspending(database, true, false, AvatarQuery(path, 3)) as Boolean?

    suspend fun isImageEnhanced(path: String): Boolean? =
        performSuspending(database, true, false, AvatarQuery(path, 0)) as Boolean?

    suspend fun insertImage(image: SwappedImage) {
        // SwapImageAction kind 0 inserts, kind 1 deletes by path and kind 2 updates, each through
        // the matching adapter field.
        performSuspending(database, false, true, SwapImageAction(this, image, 0))
    }

    suspend fun deleteImage(image: SwappedImage) {
        performSuspending(database, false, true, SwapImageAction(this, image, 1))
    }

    suspend fun updateImage(image: SwappedImage) {
        performSuspending(database, false, true, SwapImageAction(this, image, 2))
    }

    suspend fun insertVideo(video: SwappedVideo) {
        performSuspending(database, false, true, ConnectionAction(this, video, 1))
    }

    suspend fun deleteVideo(video: SwappedVideo) {
        performSuspending(database, false, true, ConnectionAction(this, video, 0))
    }

    /**
     * Removes every avatar_template_data row in one write transaction.
     */
    suspend fun clearAvatarTemplates() {
        performSuspending(database, false, true) { connection ->
            val stmt = connection.prepare("DELETE FROM avatar_template_data")
            try {
                stmt.step()
            } finally {
                stmt.close()
            }
        }
    }

    suspend fun insertAvatarTemplate(template: AvatarTemplateEntity) {
        // DaoAction kind 0 writes the template through avatarInsertAdapter.
        performSuspending(database, false, true, DaoAction(0, this, template))
    }
}
