/*
 * Builds the Room INSERT OR REPLACE statements for five tables, with `kind` choosing the SQL and
 * the binding: 0 images, 1 videos, 2 template_data, 3 avatar_template_data, and any other value
 * user_uploads. The placeholders in createQuery must follow the same order as the bind calls for
 * that kind. Because of REPLACE, a row that clashes with an existing key overwrites the old row
 * instead of failing.
 */
package app.avatar

import androidx.room.EntityInsertAdapter as InsertAdapter
import androidx.sqlite.SQLiteStatement as SqlStatement

class EntityInsertAdapter(val kind: Int) : InsertAdapter<Any?>() {
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `images` (`imagePath`,`imageWatermark`,`noWatermark`,`time`,`isSaved`,`enhancedImage`) VALUES (?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `videos` (`videoPath`) VALUES (?)"
        // nullif(?, 0) turns an id of 0 into NULL, so 0 stands for "no id" while, for example, 7
        // is stored as 7.
        2 -> "INSERT OR REPLACE INTO `template_data` (`id`,`forScreen`,`templateJson`) VALUES (nullif(?, 0),?,?)"
        3 -> "INSERT OR REPLACE INTO `avatar_template_data` (`id`,`templateJson`) VALUES (nullif(?, 0),?)"
        else -> "INSERT OR REPLACE INTO `user_uploads` (`id`,`sourceUrl`,`uploadingProgress`) VALUES (nullif(?, 0),?,?)"
    }

    /**
     * Every Boolean field is bound as 1L or 0L, and each id Int is widened to Long.
     */
    override fun bind(stmt: SqlStatement, entity: Any?) {
        when (kind) {
            0 -> {
                val image = entity as SwappedImage
                stmt.bindText(1, image.imagePath)
                stmt.bindText(2, image.imageWatermark)
                stmt.bindLong(3, if (image.noWatermark) 1L else 0L)
                stmt.bindText(4, image.time)
                stmt.bindLong(5, if (image.isSaved) 1L else 0L)
                stmt.bindLong(6, if (image.enhancedImage) 1L else 0L)
            }
            1 -> {
                val video = entity as SwappedVideo
                stmt.bindText(1, video.videoPath)
            }
            2 -> {
                val data = entity as TemplateData
                stmt.bindLong(1, data.templateId.toLong())
                stmt.bindText(2, data.forScreen)
                stmt.bindText(3, data.templateJson)
            }
            3 -> {
                val data = entity as AvatarTemplateEntity
                stmt.bindLong(1, data.id.toLong())
                stmt.bindText(2, data.templateJson)
            }
            else -> {
                val upload = entity as SwapRequest
                stmt.bindLong(1, upload.id.toLong())
                stmt.bindText(2, upload.sourceUrl)
                // uploadingProgress is stored as 1 or 0; kind 2 of DaoAction resets it to 0 when
                // it rewrites a sourceUrl.
                stmt.bindLong(3, if (upload.uploadingProgress) 1L else 0L)
            }
        }
    }
}
