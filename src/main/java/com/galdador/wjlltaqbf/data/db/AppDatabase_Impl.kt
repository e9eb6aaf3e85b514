package com.galdador.wjlltaqbf.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.database2.AbstractEntityDao
import dao.AbstractEntityDao_Impl
import app.database2.AbstractGenericDao
import dao.AbstractGenericDao_Impl
import app.database2.EntityDao
import dao.EntityDao_Impl
import app.database2.ExtendedDao
import dao.ExtendedDao_Impl

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first use and reused after that. Kotlin's default lazy is synchronized,
   * so concurrent callers get the same instance.
   */
  private val _taskDao: Lazy<AbstractGenericDao> = lazy {
    AbstractGenericDao_Impl(this)
  }

  private val _passwordDao: Lazy<AbstractEntityDao> = lazy {
    AbstractEntityDao_Impl(this)
  }

  private val _codeRecordDao: Lazy<ExtendedDao> = lazy {
    ExtendedDao_Impl(this)
  }

  private val _mediaDao: Lazy<EntityDao> = lazy {
    EntityDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // `id` is a nullable INTEGER primary key, so inserting a null id lets SQLite assign the
        // rowid. Validation below expects not-null false for this column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PasswordBook` (`id` INTEGER, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite key is ordered phone, then imei, so each pair holds one row. Validation
        // expects key positions 1 and 2 in that order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CodeRecord` (`phone` TEXT NOT NULL, `code` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `codeTime` INTEGER NOT NULL, `imei` TEXT NOT NULL, PRIMARY KEY(`phone`, `imei`))")
        // Here `path` may be null, unlike `path` in task_bean. The check below verifies this
        // difference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaBean` (`taskId` TEXT NOT NULL, `path` TEXT, `taskTime` INTEGER NOT NULL, `executeTime` INTEGER NOT NULL, `title` TEXT NOT NULL, `taskType` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `pathType` INTEGER NOT NULL, PRIMARY KEY(`taskId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_bean` (`taskId` TEXT NOT NULL, `path` TEXT NOT NULL, `taskTime` INTEGER NOT NULL, `executeTime` INTEGER NOT NULL, `title` TEXT NOT NULL, `taskType` INTEGER NOT NULL, PRIMARY KEY(`taskId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first hash passed to RoomOpenHelper below. Room compares the
        // stored value with the expected one when the database opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ab3e76ff98968887e1cf164a309cd68')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `PasswordBook`")
        db.execSQL("DROP TABLE IF EXISTS `CodeRecord`")
        db.execSQL("DROP TABLE IF EXISTS `MediaBean`")
        db.execSQL("DROP TABLE IF EXISTS `task_bean`")
        // Callbacks run only after every table is dropped, so they see an empty schema.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and the invalidation tracker set up before user callbacks run.
        // This lets those callbacks already query and be observed.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each table as found on disk with its entity definition. The first mismatch
      // returns false with the expected and found text, and later tables are not checked.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsPasswordBook: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        // Arguments are the name, the SQL type, the not-null flag, the 1-based primary key
        // position (0 when outside the key) and the default value.
        _columnsPasswordBook.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPasswordBook.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPasswordBook.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPasswordBook.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPasswordBook.put("password", TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPasswordBook.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPasswordBook.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPasswordBook.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPasswordBook: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPasswordBook: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPasswordBook: TableInfo = TableInfo("PasswordBook", _columnsPasswordBook, _foreignKeysPasswordBook, _indicesPasswordBook)
        val _existingPasswordBook: TableInfo = TableInfo.read(db, "PasswordBook")
        if (!_infoPasswordBook.equals(_existingPasswordBook)) {
          return RoomOpenHelper.ValidationResult(false, """
              |PasswordBook(entity.PasswordEntry).
              | Expected:
              |""".trimMargin() + _infoPasswordBook + """
              |
              | Found:
              |""".trimMargin() + _existingPasswordBook)
        }
        val _columnsCodeRecord: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsCodeRecord.put("phone", TableInfo.Column("phone", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeRecord.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeRecord.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeRecord.put("codeTime", TableInfo.Column("codeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCodeRecord.put("imei", TableInfo.Column("imei", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCodeRecord: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCodeRecord: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCodeRecord: TableInfo = TableInfo("CodeRecord", _columnsCodeRecord, _foreignKeysCodeRecord, _indicesCodeRecord)
        val _existingCodeRecord: TableInfo = TableInfo.read(db, "CodeRecord")
        if (!_infoCodeRecord.equals(_existingCodeRecord)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CodeRecord(com.galdador.wjlltaqbf.data.bean.CodeRecord).
              | Expected:
              |""".trimMargin() + _infoCodeRecord + """
              |
              | Found:
              |""".trimMargin() + _existingCodeRecord)
        }
        val _columnsMediaBean: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsMediaBean.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaBean.put("path", TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaBean.put("taskTime", TableInfo.Column("taskTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaBean.put("executeTime", TableInfo.Column("executeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaBean.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaBean.put("taskType", TableInfo.Column("taskType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaBean.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaBean.put("pathType", TableInfo.Column("pathType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaBean: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMediaBean: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMediaBean: TableInfo = TableInfo("MediaBean", _columnsMediaBean, _foreignKeysMediaBean, _indicesMediaBean)
        val _existingMediaBean: TableInfo = TableInfo.read(db, "MediaBean")
        if (!_infoMediaBean.equals(_existingMediaBean)) {
          return RoomOpenHelper.ValidationResult(false, """
              |MediaBean(com.galdador.wjlltaqbf.data.bean.MediaBean).
              | Expected:
              |""".trimMargin() + _infoMediaBean + """
              |
              | Found:
              |""".trimMargin() + _existingMediaBean)
        }
        val _columnsTaskBean: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsTaskBean.put("taskId", TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskBean.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskBean.put("taskTime", TableInfo.Column("taskTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskBean.put("executeTime", TableInfo.Column("executeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskBean.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskBean.put("taskType", TableInfo.Column("taskType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskBean: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTaskBean: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTaskBean: TableInfo = TableInfo("task_bean", _columnsTaskBean, _foreignKeysTaskBean, _indicesTaskBean)
        val _existingTaskBean: TableInfo = TableInfo.read(db, "task_bean")
        if (!_infoTaskBean.equals(_existingTaskBean)) {
          return RoomOpenHelper.ValidationResult(false, """
              |task_bean(com.galdador.wjlltaqbf.data.bean.TaskBean).
              | Expected:
              |""".trimMargin() + _infoTaskBean + """
              |
              | Found:
              |""".trimMargin() + _existingTaskBean)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "8ab3e76ff98968887e1cf164a309cd68", "68225fd35c0e21b4270c4a39abffa8fb")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // These names must match the created tables exactly. A table left out here would not notify
    // observers when its rows change.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PasswordBook", "CodeRecord", "MediaBean", "task_bean")
  }

  public override fun clearAllTables() {
    // Throws on the main thread, because clearing does blocking disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The four deletes commit together. If one throws, none is kept, because endTransaction in
      // finally then runs without setTransactionSuccessful.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `PasswordBook`")
      _db.execSQL("DELETE FROM `CodeRecord`")
      _db.execSQL("DELETE FROM `MediaBean`")
      _db.execSQL("DELETE FROM `task_bean`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even when the deletes failed. A full checkpoint moves WAL content into the main file
      // before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. It is skipped when this call is nested in an outer
      // transaction that endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // None of the four DAOs needs a type converter.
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

  /**
   * No automatic migrations exist. Moving from an older version therefore depends on what is
   * configured when the database is built.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun passwordDao(): AbstractEntityDao = _passwordDao.value

  public override fun codeRecordDao(): ExtendedDao = _codeRecordDao.value

  public override fun taskDao(): AbstractGenericDao = _taskDao.value

  public override fun mediaDao(): EntityDao = _mediaDao.value

  companion object {
    @JvmField
    val defaultIndex: Int = 0
  }
}
