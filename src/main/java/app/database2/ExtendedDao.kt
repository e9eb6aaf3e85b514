/*
 * Declares the writes for the MediaBean table, lookups by id, path and name, and a delete by path.
 * MediaDao overrides every abstract member here and inherits getMediaBeanByPath, so both path
 * lookups run the same query.
 */
package app.database2

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.galdador.wjlltaqbf.data.bean.MediaBean

// Redeclares the base DAO operations so they carry their Room annotations here as well
interface ExtendedDao : GenericDao<MediaBean> {
    @Delete
    override suspend fun delete(item: MediaBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(item: MediaBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(item: Array<out MediaBean>): Array<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(item: List<MediaBean>): List<Long>

    @Update
    override suspend fun update(item: MediaBean)

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM MediaBean WHERE id = ?")
    suspend fun getFileByIdAsync(id: Long): MediaBean?

    @Query("SELECT * FROM MediaBean WHERE path = ? LIMIT 1")
    suspend fun getFileByPath(path: String): MediaBean?

    // The same lookup as getFileByPath.
    suspend fun getMediaBeanByPath(path: String): MediaBean? = getFileByPath(path)

    /**
     * LIMIT 1 with no ORDER BY: when several rows share a name, SQLite decides which of them comes
     * back.
     */
    @Query("SELECT * FROM MediaBean WHERE name = ? LIMIT 1")
    suspend fun getFileByName(name: String): MediaBean?

    @Query("DELETE FROM MediaBean WHERE path = ?")
    suspend fun deleteMediaByPath(path: String)
}
