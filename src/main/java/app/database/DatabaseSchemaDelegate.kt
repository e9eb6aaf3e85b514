/*
 * Defines and checks the SQLite schema that Room's RoomOpenHelper opens, at schema version 2.
 * RoomOpenHelper calls createAllTables for a new file, dropAllTables on destructive migration,
 * onPreMigrate and onPostMigrate around migrations, onValidateSchema to compare the live tables
 * with the expected ones, and onOpen once the database is ready. The CREATE statements and the
 * expected column sets in onValidateSchema describe the same four tables and must be changed
 * together. Each lifecycle hook forwards to the callback list read from the AppDatabase_Impl
 * passed in, and skips the loop when that list is null.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.galdador.wjlltaqbf.data.db.AppDatabase_Impl

/**
 * The 2 given to RoomOpenHelper.Delegate is the schema version these tables belong to; database is
 * used only to reach its callback list, its stored connection and its invalidation tracker.
 */
class DatabaseSchemaDelegate(private val database: AppDatabase_Impl) :
    RoomOpenHelper.Delegate(2) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // The id columns of PasswordBook and CodeRecord have no NOT NULL, unlike MediaBean and
        // task_bean; onValidateSchema expects exactly this, so adding NOT NULL here alone would
        // make new databases fail validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PasswordBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `account` TEXT NOT NULL, `password` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CodeRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `path` TEXT NOT NULL, `first` TEXT NOT NULL, `second` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `coverUri` TEXT NOT NULL, `universalPath` TEXT NOT NULL, `type` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `isLove` INTEGER NOT NULL, `uploadingAndDownloading` INTEGER NOT NULL, `recycle` INTEGER NOT NULL, `recycleTime` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectKey` TEXT NOT NULL, `fileName` TEXT NOT NULL, `size` INTEGER NOT NULL, `coverUri` TEXT NOT NULL, `universalPath` TEXT NOT NULL, `progress` INTEGER NOT NULL, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL, `checkpointBytes` INTEGER NOT NULL, `isUploadTask` INTEGER NOT NULL, `uploadUriString` TEXT NOT NULL, `speedBytesPerSec` INTEGER NOT NULL)")
        // room_master_table keeps a single row, because INSERT OR REPLACE reuses the same id; its
        // identity_hash is what Room compares on later opens, so it has to change whenever a table
        // definition above changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ab3e76ff98968887e1cf164a309cd68')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `PasswordBook`")
        db.execSQL("DROP TABLE IF EXISTS `CodeRecord`")
        db.execSQL("DROP TABLE IF EXISTS `MediaBean`")
        db.execSQL("DROP TABLE IF EXISTS `task_bean`")
        // Only the four entity tables are dropped and room_master_table is kept; callbacks hear of
        // the destructive migration after the tables are already gone.
        val callbackList: List<RoomDatabase.Callback>? = AppDatabase_Impl.getCallbacks(database)
        if (callbackList != null) {
            for (callback in callbackList) {
                callback.onDestructiveMigration(db)
            }
        }
    }

    /**
     * Tells each callback that the database was just created; a null callback list means nothing
     * is notified.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbackList: List<RoomDatabase.Callback>? = AppDatabase_Impl.getCallbacks(database)
        if (callbackList != null) {
            for (callback in callbackList) {
                callback.onCreate(db)
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Hand the opened database to the Room implementation before notifying callbacks
        AppDatabase_Impl.setDatabase(database, db)
        // The invalidation tracker is set up on this connection before any onOpen callback runs.
        database.internalInitInvalidationTracker(db)
        val callbackList: List<RoomDatabase.Callback>? = AppDatabase_Impl.getCallbacks(database)
        if (callbackList != null) {
            for (callback in callbackList) {
                callback.onOpen(db)
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes the triggers Room uses to keep FTS tables in sync before migration steps change
        // tables.
        dropFtsSyncTriggers(db)
    }

    /**
     * There is no post-migration step, so nothing removed in onPreMigrate is rebuilt here.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Tables are checked in the order PasswordBook, CodeRecord, MediaBean, task_bean; the first
     * mismatch returns a failed result that holds both descriptions, and later tables are not
     * checked.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val ev = HashMap<String, TableInfo.Column>(4)
        // The arguments are column name, declared type, not-null flag and primary-key position; id
        // is at position 1 and every other column at 0, and here id is nullable to match its
        // CREATE statement.
        ev["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, 1)
        ev["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
        ev["account"] = TableInfo.Column("account", "TEXT", true, 0, null, 1)
        ev["password"] = TableInfo.Column("password", "TEXT", true, 0, null, 1)
        // Empty foreign-key and index sets mean the live table must have neither.
        val evl = HashSet<TableInfo.ForeignKey>(0)
        val evi = HashSet<TableInfo.Index>(0)
        val ei = TableInfo("PasswordBook", ev, evl, evi)
        // TableInfo.read describes the table as SQLite reports it; equality compares columns,
        // foreign keys and indices, so a changed NOT NULL or an extra index makes the check fail.
        val ai = TableInfo.read(db, "PasswordBook")
        if (ei != ai) {
            return RoomOpenHelper.ValidationResult(
                false,
                "PasswordBook(com.galdador.wjlltaqbf.data.db.entity.PasswordBook).\n Expected:\n$ei\n Found:\n$ai"
            )
        }
        val cv = HashMap<String, TableInfo.Column>(5)
        cv["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, 1)
        cv["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, 1)
        cv["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
        cv["first"] = TableInfo.Column("first", "TEXT", true, 0, null, 1)
        cv["second"] = TableInfo.Column("second", "TEXT", true, 0, null, 1)
        val cl = HashSet<TableInfo.ForeignKey>(0)
        val ci = HashSet<TableInfo.Index>(0)
        val ci2 = TableInfo("CodeRecord", cv, cl, ci)
        val ai2 = TableInfo.read(db, "CodeRecord")
        if (ci2 != ai2) {
            return RoomOpenHelper.ValidationResult(
                false,
                "CodeRecord(com.galdador.wjlltaqbf.data.bean.CodeRecord).\n Expected:\n$ci2\n Found:\n$ai2"
            )
        }
        val phv = HashMap<String, TableInfo.Column>(12)
        // Here id is expected to be not null, to match AUTOINCREMENT NOT NULL in the MediaBean
        // CREATE statement.
        phv["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        phv["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
        phv["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
        phv["size"] = TableInfo.Column("size", "INTEGER", true, 0, null, 1)
        phv["coverUri"] = TableInfo.Column("coverUri", "TEXT", true, 0, null, 1)
        phv["universalPath"] = TableInfo.Column("universalPath", "TEXT", true, 0, null, 1)
        phv["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, 1)
        phv["dateAdded"] = TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1)
        phv["isLove"] = TableInfo.Column("isLove", "INTEGER", true, 0, null, 1)
        phv["uploadingAndDownloading"] =
            TableInfo.Column("uploadingAndDownloading", "INTEGER", true, 0, null, 1)
        phv["recycle"] = TableInfo.Column("recycle", "INTEGER", true, 0, null, 1)
        phv["recycleTime"] = TableInfo.Column("recycleTime", "INTEGER", true, 0, null, 1)
        val phl = HashSet<TableInfo.ForeignKey>(0)
        val phi = HashSet<TableInfo.Index>(0)
        val phi2 = TableInfo("MediaBean", phv, phl, phi)
        val phai = TableInfo.read(db, "MediaBean")
        if (phi2 != phai) {
            return RoomOpenHelper.ValidationResult(
                false,
                "MediaBean(com.galdador.wjlltaqbf.data.bean.MediaBean).\n Expected:\n$phi2\n Found:\n$phai"
            )
        }
        // The capacity 13 matches the thirteen columns in the task_bean CREATE statement.
        val thv = HashMap<String, TableInfo.Column>(13)
        thv["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        thv["objectKey"] = TableInfo.Column("objectKey", "TEXT", true, 0, null, 1)
        thv["fileName"] = TableInfo.Column("fileName", "TEXT", true, 0, null, 1)
        thv["size"] = TableInfo.Column("size", "INTEGER", true, 0, null, 1)
        thv["coverUri"] = TableInfo.Column("coverUri", "TEXT", true, 0, null, 1)
        thv["universalPath"] = TableInfo.Column("universalPath", "TEXT", true, 0, null, 1)
        thv["progress"] = TableInfo.Column("progress", "INTEGER", true, 0, null, 1)
        thv["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, 1)
        thv["state"] = TableInfo.Column("state", "INTEGER", true, 0, null, 1)
        thv["checkpointBytes"] = TableInfo.Column("checkpointBytes", "INTEGER", true, 0, null, 1)
        thv["isUploadTask"] = TableInfo.Column("isUploadTask", "INTEGER", true, 0, null, 1)
        thv["uploadUriString"] = TableInfo.Column("uploadUriString", "TEXT", true, 0, null, 1)
        thv["speedBytesPerSec"] = TableInfo.Column("speedBytesPerSec", "INTEGER", true, 0, null, 1)
        val thl = HashSet<TableInfo.ForeignKey>(0)
        val thi = HashSet<TableInfo.Index>(0)
        // The table name task_bean differs from the entity class name in the message below, so
        // renaming the table means editing both the CREATE statement and this check.
        val thi2 = TableInfo("task_bean", thv, thl, thi)
        val thai = TableInfo.read(db, "task_bean")
        if (thi2 != thai) {
            return RoomOpenHelper.ValidationResult(
                false,
                "task_bean(com.galdador.wjlltaqbf.data.bean.TaskBean).\n Expected:\n$thi2\n Found:\n$thai"
            )
        }
        // This point is reached only when all four tables match.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
