/*
 * Restates GenericDao's writes for TaskBean rows with their Room annotations and adds one read, a
 * Flow over the whole task_bean table.
 */
package app.database2

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.galdador.wjlltaqbf.data.bean.TaskBean

import kotlinx.coroutines.flow.Flow

interface EntityDao : GenericDao<TaskBean> {
  @Delete
  override suspend fun delete(item: TaskBean)

  @Insert(onConflict = 1)
  override suspend fun insert(item: TaskBean): Long

  @Insert(onConflict = 1)
  override suspend fun insert(item: Array<out TaskBean>): Array<Long>

  @Insert(onConflict = 1)
  override suspend fun insert(item: List<TaskBean>): List<Long>

  @Update
  override suspend fun update(item: TaskBean)

  /**
   * Room emits the full list when collection starts and again after each write to task_bean, so
   * collectors see inserts, updates and deletes without polling.
   */
  @Query("SELECT * FROM task_bean")
  fun observeTasks(): Flow<List<TaskBean>>
}
