/*
 * Declares the five write operations of GenericDao for CodeRecord rows as abstract members
 * carrying Room's Delete, Insert and Update annotations; each insert overload returns one row id
 * per item, in the order the items were given.
 */
package app.database2

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

import com.galdador.wjlltaqbf.data.bean.CodeRecord

abstract class AbstractEntityDao : GenericDao<CodeRecord> {
  @Delete
  abstract override suspend fun delete(item: CodeRecord)

  @Insert(onConflict = 1)
  abstract override suspend fun insert(item: CodeRecord): Long

  @Insert(onConflict = 1)
  abstract override suspend fun insert(item: Array<out CodeRecord>): Array<Long>

  @Insert(onConflict = 1)
  abstract override suspend fun insert(item: List<CodeRecord>): List<Long>

  @Update
  abstract override suspend fun update(item: CodeRecord)
}
