/*
 * Handles PasswordEntry rows in the PasswordBook table: each suspend method runs a callable
 * holding this DAO and the entity through CoroutinesRoom.execute inside a transaction. The insert
 * adapter is kind 2 and the other two adapters are kinds 4 and 5, matching the PasswordBook
 * branches of BeanInsertAdapter and BeanDeleteUpdateAdapter.
 */
package app.database2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

import entity.PasswordEntry

class PasswordBookDaoImpl(
    @JvmField val __db: RoomDatabase
) : AbstractGenericDao() {
    @JvmField val database = __db
    val db = __db
    @JvmField val insertAdapter = BeanInsertAdapter(__db, 2)
    @JvmField val __deleteAdapterOfPasswordEntry = BeanDeleteUpdateAdapter(__db, 4)
    @JvmField val __updateAdapterOfPasswordEntry = BeanDeleteUpdateAdapter(__db, 5)
    override suspend fun delete(entity: PasswordEntry) {
        CoroutinesRoom.execute(__db, true, AccountUpdateCallable(this, entity))
    }
    override suspend fun insert(entity: PasswordEntry): Long = CoroutinesRoom.execute(__db, true,
            InsertEntityCallable(this, entity))
    override suspend fun insert(list: Array<out PasswordEntry>): Array<Long> =
            CoroutinesRoom.execute(__db, true, InsertEntitiesArrayCallable(this, list))
    override suspend fun insert(list: List<PasswordEntry>): List<Long> =
            CoroutinesRoom.execute(__db, true, InsertEntitiesListCallable(this, list))
    override suspend fun update(entity: PasswordEntry) {
        CoroutinesRoom.execute(__db, true, EntityHandleCallable(this, entity))
    }
}
