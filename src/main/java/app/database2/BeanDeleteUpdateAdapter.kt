/*
 * Builds the SQL and binds the values Room uses to delete or update one row of CodeRecord,
 * MediaBean, PasswordBook or task_bean. The kind number fixed at construction decides both the
 * statement createQuery returns and the class bind casts the entity to, so the two when blocks
 * must stay in step. Even kinds delete by id, while odd kinds and any unlisted value rewrite every
 * column of the row whose id matches.
 */
package app.database2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.galdador.wjlltaqbf.data.bean.MediaBean
import com.galdador.wjlltaqbf.data.bean.TaskBean

import entity.PasswordEntry

/**
 * kind 0 and 1 mean CodeRecord, 2 and 3 MediaBean, 4 and 5 PasswordBook, and 6 or any other value
 * task_bean; this numbering differs from BeanInsertAdapter, where task_bean is 3.
 */
class BeanDeleteUpdateAdapter(
    database: RoomDatabase,
    val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    public override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `CodeRecord` WHERE `id` = ?"
        // The id appears twice, in SET and in WHERE, and bind puts the same value in both, so the
        // row keeps its key; UPDATE OR ABORT stops the statement and undoes its changes if a
        // constraint fails.
        1 -> "UPDATE OR ABORT `CodeRecord` SET `id` = ?,`type` = ?,`path` = ?,`first` = ?,`second` = ? WHERE `id` = ?"
        2 -> "DELETE FROM `MediaBean` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `MediaBean` SET `id` = ?,`path` = ?,`name` = ?,`size` = ?," +
            "`coverUri` = ?,`universalPath` = ?,`type` = ?,`dateAdded` = ?,`isLove` = ?," +
            "`uploadingAndDownloading` = ?,`recycle` = ?,`recycleTime` = ? WHERE `id` = ?"

        4 -> "DELETE FROM `PasswordBook` WHERE `id` = ?"
        5 -> "UPDATE OR ABORT `PasswordBook` SET `id` = ?,`name` = ?,`account` = ?,`password` = ? WHERE `id` = ?"
        6 -> "DELETE FROM `task_bean` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `task_bean` SET `id` = ?,`objectKey` = ?,`fileName` = ?,`size` = ?," +
            "`coverUri` = ?,`universalPath` = ?,`progress` = ?,`type` = ?,`state` = ?," +
            "`checkpointBytes` = ?,`isUploadTask` = ?,`uploadUriString` = ?,`speedBytesPerSec` = ? WHERE `id` = ?"

    }

    /**
     * Room calls this for each entity after compiling createQuery; the cast means an entity of
     * another class throws ClassCastException, and placeholder numbers start at 1.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val it = entity as CodeRecord
                // A null id binds NULL, and since NULL = NULL is not true in SQL the WHERE clause
                // then matches no row.
                it.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
            }

            1 -> {
                val it = entity as CodeRecord
                it.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
                statement.bindLong(2, it.type.toLong())
                statement.bindString(3, it.path)
                statement.bindString(4, it.first)
                statement.bindString(5, it.second)
                // Example: a CodeRecord with id 5 binds 5 to slots 1 and 6, giving SET `id` = 5 …
                // WHERE `id` = 5.
                it.id?.let { statement.bindLong(6, it) } ?: statement.bindNull(6)
            }

            2 -> {
                val it = entity as MediaBean
                statement.bindLong(1, it.id)
            }

            3 -> {
                val it = entity as MediaBean
                statement.bindLong(1, it.id)
                statement.bindString(2, it.path)
                statement.bindString(3, it.name)
                statement.bindLong(4, it.size)
                statement.bindString(5, it.coverUri)
                statement.bindString(6, it.universalPath)
                statement.bindLong(7, it.type.toLong())
                statement.bindLong(8, it.dateAdded)
                // Booleans are stored as 1 or 0, as SQLite has no boolean type.
                statement.bindLong(9, if (it.isLove) 1L else 0L)
                statement.bindLong(10, if (it.uploadingAndDownloading) 1L else 0L)
                statement.bindLong(11, if (it.recycle) 1L else 0L)
                statement.bindLong(12, it.recycleTime)
                statement.bindLong(13, it.id)
            }

            4 -> {
                val it = entity as PasswordEntry
                it.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
            }

            5 -> {
                val it = entity as PasswordEntry
                it.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
                statement.bindString(2, it.name)
                statement.bindString(3, it.account)
                statement.bindString(4, it.password)
                it.id?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
            }

            6 -> {
                val it = entity as TaskBean
                statement.bindLong(1, it.id)
            }

            else -> {
                val it = entity as TaskBean
                statement.bindLong(1, it.id)
                statement.bindString(2, it.objectKey)
                statement.bindString(3, it.fileName)
                statement.bindLong(4, it.size)
                statement.bindString(5, it.coverUri)
                statement.bindString(6, it.universalPath)
                // Int fields such as progress, type and state are widened to Long because bindLong
                // is the only integer binder.
                statement.bindLong(7, it.progress.toLong())
                statement.bindLong(8, it.type.toLong())
                statement.bindLong(9, it.state.toLong())
                statement.bindLong(10, it.checkpointBytes)
                statement.bindLong(11, if (it.isUploadTask) 1L else 0L)
                statement.bindString(12, it.uploadUriString)
                statement.bindLong(13, it.speedBytesPerSec)
                statement.bindLong(14, it.id)
            }
        }
    }
}
