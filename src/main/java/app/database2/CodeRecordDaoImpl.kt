/*
 * Handles CodeRecord rows by running each insert, update and delete as a suspend call through
 * CoroutinesRoom.execute with the transaction flag set. Each call wraps this DAO and the entity in
 * a callable, which can reach the adapters exposed here as fields; inserts use BeanInsertAdapter
 * kind 0, and deletes and updates use BeanDeleteUpdateAdapter kinds 0 and 1.
 */
package app.database2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

import com.galdador.wjlltaqbf.data.bean.CodeRecord

class CodeRecordDaoImpl(
    val __db: RoomDatabase
) : AbstractEntityDao() {
    @JvmField val database = __db
    val db = __db
    @JvmField val insertAdapter = BeanInsertAdapter(__db, 0)
    @JvmField val __deletionAdapterOfCodeRecord = BeanDeleteUpdateAdapter(__db, 0)
    val deletionAdapter = __deletionAdapterOfCodeRecord
    @JvmField val __updateAdapterOfCodeRecord = BeanDeleteUpdateAdapter(__db, 1)
    override suspend fun delete(entity: CodeRecord) {
        CoroutinesRoom.execute(__db, true, CodeRecordHandleCallable(this, entity))
    }
    override suspend fun insert(entity: CodeRecord): Long =
            CoroutinesRoom.execute(__db, true, InsertCodeRecordCallable(this, entity))
    override suspend fun insert(list: Array<out CodeRecord>): Array<Long> =
            CoroutinesRoom.execute(__db, true, InsertCodeRecordsArrayCallable(this, list))
    override suspend fun insert(list: List<CodeRecord>): List<Long> =
            CoroutinesRoom.execute(__db, true, InsertCodeRecordsListCallable(this, list))
    override suspend fun update(entity: CodeRecord) {
        CoroutinesRoom.execute(__db, true, CodeRecordAltHandleCallable(this, entity))
    }
}
