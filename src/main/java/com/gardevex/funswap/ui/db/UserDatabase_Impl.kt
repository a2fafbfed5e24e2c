/*
 * Room database implementation that builds the SQLite open helper, tracks changes on the images,
 * template_data and user_uploads tables, and hands out two lazily created DAO objects. Each DAO is
 * built at most once, on first request, under a lock so that concurrent callers share one
 * instance. clearAllTables empties all three tables in one transaction and then compacts the file.
 */
package com.gardevex.funswap.ui.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.AdManager
import dao.SavedImageDao
import dbhelper.AdManagerFactory
import dbhelper.AdManagerProvider
import dbhelper.SchemaCallback

@Suppress("UNCHECKED_CAST")
class UserDatabase_Impl : UserDatabase() {
  private val _savedImageDao: Lazy<SavedImageDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SavedImageDao(
            this@UserDatabase_Impl
        )
    }

  /**
   * Wires the AdManager to this database plus a provider and two factory objects before anyone
   * gets it, so its fields are set by the time adManager() returns it.
   */
  private val _adManager: Lazy<AdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdManager().apply {
            database = this@UserDatabase_Impl
            provider = AdManagerProvider(this@UserDatabase_Impl, 3)
            helper = AdManagerFactory(this@UserDatabase_Impl, 3)
            callback = AdManagerFactory(this@UserDatabase_Impl, 4)
        }
    }

  protected override fun createOpenHelper(config: androidx.room.DatabaseConfiguration):
      SupportSQLiteOpenHelper {
        // RoomOpenHelper receives SchemaCallback as its delegate and the two hash strings as the
        // schema identity it checks when the database is opened.
        val _openCallback: androidx.room.RoomOpenHelper = androidx.room.RoomOpenHelper(
            config,
            SchemaCallback(
                this
            ),
            "08b498e147454cf1c9fa30b72f88a7bd",
            "bca6bf2439debc3d62de9d24d1c6b9c3"
        )
        val _helperConfig =
            SupportSQLiteOpenHelper.Configuration.builder(config.
                context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this,
            mutableMapOf(), mutableMapOf(), "images", "template_data", "user_uploads")

  public override fun clearAllTables() {
        // Throws when called on the main thread, since the deletes block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `images`")
            _db.execSQL("DELETE FROM `template_data`")
            _db.execSQL("DELETE FROM `user_uploads`")
            super.setTransactionSuccessful()
        } finally {
            // Ending the transaction rolls the deletes back if an execSQL threw before the
            // transaction was marked successful.
            super.endTransaction()
            // The checkpoint folds the write-ahead log into the main file. VACUUM runs only
            // outside a transaction, because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

  /**
   * Neither DAO class needs a type converter, so both map to empty lists.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(SavedImageDao::class.java, emptyList())
        _typeConvertersMap.put(AdManager::class.java, emptyList())
        return _typeConvertersMap
    }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> = mutableListOf()

  public override fun savedImageDao(): SavedImageDao = _savedImageDao.getValue()

  public override fun adManager(): AdManager = _adManager.getValue()
}
