/*
 * Provides the concrete Room database, which hands UserDatabaseOpenHelper the job of opening
 * connections and creates each DAO lazily the first time it is asked for. Both DAOs come from
 * DaoProvider, built with index 0 for SwapDao and 1 for AvatarDao, and are reused after that. The
 * same five table names feed both the invalidation tracker and clearAllTables, so a table added to
 * the schema belongs in both lists.
 */
package com.gardevex.funswap.data.room

import app.avatar.AvatarDao
import app.avatar.DaoProvider
import app.avatar.SwapDao
import app.avatar.UserDatabaseOpenHelper
import androidx.room.RoomOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class UserDatabase_Impl : UserDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to userDao() still run this
     * DaoProvider only once.
     */
    private val _userDao = lazy(DaoProvider(this, 0))
    private val _avatarDao = lazy(DaoProvider(this, 1))

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * The two empty maps mean no shadow tables and no views are tracked; only the five named
     * tables raise change notifications.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "images", "videos", "template_data", "user_uploads", "avatar_template_data")

    override fun createOpenDelegate(): RoomOpenDelegate = UserDatabaseOpenHelper(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Both DAOs map to empty lists, so Room needs no type converters for either of them.
     */
    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> =
        linkedMapOf(SwapDao::class to emptyList(), AvatarDao::class to emptyList())

    /**
     * The cast throws ClassCastException if the provider with index 0 yields anything other than a
     * SwapDao.
     */
    override fun userDao(): SwapDao = _userDao.value as SwapDao

    override fun avatarDao(): AvatarDao = _avatarDao.value as AvatarDao

    override fun clearAllTables() {
        // The false argument tells Room there are no foreign keys to handle while it deletes rows
        // from these five tables.
        performClear(false, "images", "videos", "template_data", "user_uploads", "avatar_template_data")
    }

    /** Lets the open delegate start the invalidation tracker on the opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
