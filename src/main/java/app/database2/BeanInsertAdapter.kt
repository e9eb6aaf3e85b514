/*
 * Builds the insert statement and binds the column values Room uses to add one row to CodeRecord,
 * MediaBean, PasswordBook or task_bean. The kind number set at construction chooses both the SQL
 * in createQuery and the entity class bind casts to, so the two when blocks must list the same
 * kinds. Every statement is INSERT OR REPLACE, so a row that clashes on a key is removed and the
 * new one written in its place.
 */
package app.database2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.galdador.wjlltaqbf.data.bean.MediaBean
import com.galdador.wjlltaqbf.data.bean.TaskBean

import entity.PasswordEntry

/**
 * kind 0 is CodeRecord, 1 MediaBean, 2 PasswordBook and any other value task_bean.
 */
class BeanInsertAdapter(
    database: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    public override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `CodeRecord` (`id`,`type`,`path`,`first`,`second`) VALUES (?,?,?,?,?)"
        // nullif(?, 0) turns an id of 0 into NULL, so a bean built with id 0 is stored with a NULL
        // id, which SQLite replaces with a new rowid when id is an INTEGER PRIMARY KEY; a non-zero
        // id is kept as given.
        1 -> "INSERT OR REPLACE INTO `MediaBean` (`id`,`path`,`name`,`size`,`coverUri`,`universalPath`," +
            "`type`,`dateAdded`,`isLove`,`uploadingAndDownloading`,`recycle`,`recycleTime`) " +
            "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

        2 -> "INSERT OR REPLACE INTO `PasswordBook` (`id`,`name`,`account`,`password`) VALUES (?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `task_bean` (`id`,`objectKey`,`fileName`,`size`,`coverUri`," +
            "`universalPath`,`progress`,`type`,`state`,`checkpointBytes`,`isUploadTask`,`uploadUriString`," +
            "`speedBytesPerSec`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val it = entity as CodeRecord
                // CodeRecord and PasswordEntry have nullable ids and no nullif, so a null id binds
                // NULL directly.
                it.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
                statement.bindLong(2, it.type.toLong())
                statement.bindString(3, it.path)
                statement.bindString(4, it.first)
                statement.bindString(5, it.second)
            }

            1 -> {
                val it = entity as MediaBean
                statement.bindLong(1, it.id)
                statement.bindString(2, it.path)
                statement.bindString(3, it.name)
                statement.bindLong(4, it.size)
                statement.bindString(5, it.coverUri)
                statement.bindString(6, it.universalPath)
                statement.bindLong(7, it.type.toLong())
                statement.bindLong(8, it.dateAdded)
                statement.bindLong(9, if (it.isLove) 1L else 0L)
                statement.bindLong(10, if (it.uploadingAndDownloading) 1L else 0L)
                statement.bindLong(11, if (it.recycle) 1L else 0L)
                statement.bindLong(12, it.recycleTime)
            }

            2 -> {
                val it = entity as PasswordEntry
                it.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
                statement.bindString(2, it.name)
                statement.bindString(3, it.account)
                statement.bindString(4, it.password)
            }

            else -> {
                val it = entity as TaskBean
                // Slots must follow the column list in createQuery: slot 1 is the id passed
                // through nullif, up to slot 13 for speedBytesPerSec.
                statement.bindLong(1, it.id)
                statement.bindString(2, it.objectKey)
                statement.bindString(3, it.fileName)
                statement.bindLong(4, it.size)
                statement.bindString(5, it.coverUri)
                statement.bindString(6, it.universalPath)
                statement.bindLong(7, it.progress.toLong())
                statement.bindLong(8, it.type.toLong())
                statement.bindLong(9, it.state.toLong())
                statement.bindLong(10, it.checkpointBytes)
                statement.bindLong(11, if (it.isUploadTask) 1L else 0L)
                statement.bindString(12, it.uploadUriString)
                statement.bindLong(13, it.speedBytesPerSec)
            }
        }
    }
}
