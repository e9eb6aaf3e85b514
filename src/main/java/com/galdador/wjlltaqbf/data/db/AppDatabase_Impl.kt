/*
 * Concrete Room database behind AppDatabase. It builds the SQLite open helper around a
 * DatabaseSchemaDelegate and hands out one lazily built DAO per DAO type. It registers the four
 * tables with the invalidation tracker so that observers hear of writes. clearAllTables empties
 * all four tables in one transaction and then compacts the file.
 */
package com.galdador.wjlltaqbf.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.database.DatabaseSchemaDelegate

import app.database2.AbstractEntityDao
import app.database2.CodeRecordDaoImpl
import app.database2.AbstractGenericDao
import app.database2.PasswordBookDaoImpl
import app.database2.EntityDao
import app.database2.TaskBeanDaoImpl
import app.database2.ExtendedDao
import app.database2.MediaDao

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on its first request and reused after that, so every call to a getter
   * returns the same instance for this database.
   */
  private val _taskDao: Lazy<EntityDao> = lazy {
    TaskBeanDaoImpl(this)
  }

  private val _passwordDao: Lazy<AbstractGenericDao> = lazy {
    PasswordBookDaoImpl(this)
  }

  private val _codeRecordDao: Lazy<AbstractEntityDao> = lazy {
    CodeRecordDaoImpl(this)
  }

  private val _mediaDao: Lazy<ExtendedDao> = lazy {
    MediaDao(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper drives create, upgrade and validation through the schema delegate, and the
    // two hash strings are the identity values it checks for the opened file.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, DatabaseSchemaDelegate(this),
        "8ab3e76ff98968887e1cf164a309cd68", "68225fd35c0e21b4270c4a39abffa8fb")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The configured factory builds the real helper, so the name and callback set above apply to
    // whatever SQLite implementation is plugged in.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The shadow-table and view maps are empty, so only these four table names are tracked, and a
    // write to one of them notifies that table's observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PasswordBook", "CodeRecord", "MediaBean", "task_bean")
  }

  public override fun clearAllTables() {
    // This throws on the main thread unless main-thread queries were allowed, so callers must run
    // it in the background.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four DELETEs share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `PasswordBook`")
      _db.execSQL("DELETE FROM `CodeRecord`")
      _db.execSQL("DELETE FROM `MediaBean`")
      _db.execSQL("DELETE FROM `task_bean`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs even after a failed delete, and VACUUM is skipped while an outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Every DAO type maps to an empty list, so no type converters are required.
    _typeConvertersMap.put(AbstractGenericDao::class.java, emptyList())
    _typeConvertersMap.put(AbstractEntityDao::class.java, emptyList())
    _typeConvertersMap.put(ExtendedDao::class.java, emptyList())
    _typeConvertersMap.put(EntityDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun passwordDao(): AbstractGenericDao = _passwordDao.value

  public override fun codeRecordDao(): AbstractEntityDao = _codeRecordDao.value

  public override fun taskDao(): EntityDao = _taskDao.value

  public override fun mediaDao(): ExtendedDao = _mediaDao.value

  // The schema delegate starts the invalidation tracker when the database opens.
  public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    super.internalInitInvalidationTracker(db)
  }

  companion object {
    @JvmField
    val defaultIndex: Int = 0

    /**
     * These two helpers expose the callback list and the database handle inherited from
     * RoomDatabase to code outside the class.
     */
    fun getCallbacks(database: AppDatabase_Impl): List<RoomDatabase.Callback>? = database.mCallbacks

    fun setDatabase(database: AppDatabase_Impl, db: SupportSQLiteDatabase) {
      database.mDatabase = db
    }
  }
}
