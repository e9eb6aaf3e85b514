package app.database2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

import passwordbook.PasswordEntry

/**
 * Inserts use kind 2; delete and update use kinds 4 and 5. These numbers must stay in step with
 * the adapters' table branches.
 */
class PasswordBookDaoImpl(
    val __db: RoomDatabase
) : AbstractGenericDao<PasswordEntry>() {
    val __insertAdapterOfPasswordEntry = BeanInsertAdapter(__db, 2)
    val __deleteAdapterOfPasswordEntry = BeanDeleteUpdateAdapter(__db, 4)
    val __updateAdapterOfPasswordEntry = BeanDeleteUpdateAdapter(__db, 5)
    /**
     * The true flag runs each callable inside a database transaction.
     */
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
