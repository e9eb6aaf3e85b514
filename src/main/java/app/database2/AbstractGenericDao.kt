package app.database2

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

import entity.PasswordEntry

/**
 * Abstract base keeping GenericDao's typed results and Room annotations, so subclasses
 * implement the suspend calls with the declared result types.
 */
abstract class AbstractGenericDao : GenericDao<PasswordEntry> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insert(item: PasswordEntry): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insert(item: Array<out PasswordEntry>): Array<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insert(item: List<PasswordEntry>): List<Long>

    @Update
    abstract override suspend fun update(item: PasswordEntry)

    @Delete
    abstract override suspend fun delete(item: PasswordEntry)
}
