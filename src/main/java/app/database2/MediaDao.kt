/*
 * Implements ExtendedDao by hand over one RoomDatabase. Each write wraps a callable in
 * CoroutinesRoom.execute with inTransaction true. Each read binds its single argument into a
 * pooled RoomSQLiteQuery and runs a query callable with inTransaction false and no cancellation
 * signal. The callables are given this DAO, whose public fields hold the adapters and the prepared
 * delete-by-path statement.
 */
package app.database2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.galdador.wjlltaqbf.data.bean.MediaBean

/**
 * The MediaBean DAO. Inserts use kind 1; delete and update use kinds 2 and 3.
 */
class MediaDao(
    @JvmField val __db: RoomDatabase
) : ExtendedDao {
    /**
     * The adapters are created with the DAO and bound to the same database, so writes of one kind
     * share one adapter instance.
     */
    @JvmField val __insertAdapterOfMediaBean = BeanInsertAdapter(__db, 1)
    @JvmField val __deleteAdapterOfMediaBean = BeanDeleteUpdateAdapter(__db, 2)
    @JvmField val __updateAdapterOfMediaBean = BeanDeleteUpdateAdapter(__db, 3)
    @JvmField val __preparedStmtOfDeleteMediaByPath = DeleteMediaByPathStatement(__db)
    /**
     * The true argument runs the callable in a transaction, and the call suspends until the row is
     * gone or the callable throws.
     */
    override suspend fun delete(item: MediaBean) {
        CoroutinesRoom.execute(__db, true, MediaDeleteCallable(this, item))
    }
    /**
     * Suspends until the insert callable returns the new row id.
     */
    override suspend fun insert(item: MediaBean): Long =
            CoroutinesRoom.execute(__db, true, MediaInsertCallable(this, item))
    /**
     * The array and list variants return ids in the same positions as their items.
     */
    override suspend fun insert(item: Array<out MediaBean>): Array<Long> =
            CoroutinesRoom.execute(__db, true, MediaArrayInsertCallable(this, item))
    override suspend fun insert(item: List<MediaBean>): List<Long> =
            CoroutinesRoom.execute(__db, true, MediaListInsertCallable(this, item))
    override suspend fun update(item: MediaBean) {
        CoroutinesRoom.execute(__db, true, MediaUpdateCallable(this, item))
    }
    override suspend fun deleteMediaByPath(path: String) {
        CoroutinesRoom.execute(__db, true, DeleteMediaByPathCallable(this, path))
    }
    /**
     * SQLite placeholders are numbered from 1, so index 1 binds the single question mark; a miss
     * gives null.
     */
    override suspend fun getFileByIdAsync(id: Long): MediaBean? =
            CoroutinesRoom.execute(__db, false, null, MediaBeanSingleQueryCallable(this, query("SELECT * FROM MediaBean WHERE id = ?") { bindLong(1, id) }))
    /**
     * getMediaBeanByPath also ends up here, through the inherited default method.
     */
    override suspend fun getFileByPath(path: String): MediaBean? =
            CoroutinesRoom.execute(__db, false, null, MediaBeanQueryCallable(this, query("SELECT * FROM MediaBean WHERE path = ? LIMIT 1") { bindString(1, path) }))
    override suspend fun getFileByName(name: String): MediaBean? =
            CoroutinesRoom.execute(__db, false, null, MediaBeanFirstQueryCallable(this, query("SELECT * FROM MediaBean WHERE name = ? LIMIT 1") { bindString(1, name) }))

    // One bound argument; the query callables release the statement once read.
    private fun query(sql: String, bind: RoomSQLiteQuery.() -> Unit): RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(sql, 1).apply(bind)
}
