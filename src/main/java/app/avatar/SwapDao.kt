package app.avatar

import com.facebook.appevents.h_2
import app.room.RoomDatabaseHolder

class SwapDao(
    val database: RoomDatabaseHolder,
) {
    /**
     * Each adapter's kind selects its table and operation, and must match the entity type passed
     * to it.
     */
    val avatarInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(3)
    val imageDeleteAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(0)
    val imageInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(0)
    val imageUpdateAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(2)
    val templateInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(2)
    val videoDeleteAdapter: EntityDeleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(1)
    val videoInsertAdapter: EntityInsertAdapter = EntityInsertAdapter(1)
    suspend fun deleteVideo(str: String) {
        h_2.i(this.database, AvatarQuery(str, 1), false, true)
    }
    /**
     * This goes through DaoAction kind 1 and templateInsertAdapter, so a templateId of 0 gets a
     * new key.
     */
    suspend fun insertTemplateData(data: TemplateData) {
        h_2.i(this.database, DaoAction(1, this, data), false, true)
    }
}
