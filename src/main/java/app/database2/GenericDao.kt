package app.database2

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Suspend DAO methods shared by the tables; T is the entity of the table.
 */
interface GenericDao<T> {
    /**
     * REPLACE overwrites a row whose key already exists; the result is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: Array<out T>): Array<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: List<T>): List<Long>

    @Update
    suspend fun update(item: T)

    @Delete
    suspend fun delete(item: T)
}
