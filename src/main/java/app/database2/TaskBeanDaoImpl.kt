/*
 * Handles task_bean rows: insert, update and delete each run a callable holding this DAO and the
 * entity through CoroutinesRoom.execute in a transaction, using adapter kind 3 for inserts and
 * kinds 6 and 7 for the other two.
 */
package app.database2

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.galdador.wjlltaqbf.data.bean.TaskBean

import kotlinx.coroutines.flow.Flow

class TaskBeanDaoImpl(
    @JvmField val __db: RoomDatabase
) : EntityDao {
    @JvmField val database = __db
    @JvmField val insertAdapter = BeanInsertAdapter(__db, 3)
    @JvmField val __deletionAdapterOfTaskBean = BeanDeleteUpdateAdapter(__db, 6)
    @JvmField val __updateAdapterOfTaskBean = BeanDeleteUpdateAdapter(__db, 7)
    override suspend fun delete(entity: TaskBean) {
        CoroutinesRoom.execute(__db, true, TaskDeleteCallable(this, entity))
    }
    override suspend fun insert(entity: TaskBean): Long =
            CoroutinesRoom.execute(__db, true, InsertTaskCallable(this, entity))
    override suspend fun insert(list: Array<out TaskBean>): Array<Long> =
            CoroutinesRoom.execute(__db, true, InsertTasksArrayCallable(this, list))
    override suspend fun insert(list: List<TaskBean>): List<Long> =
            CoroutinesRoom.execute(__db, true, InsertTasksListCallable(this, list))
    override suspend fun update(entity: TaskBean) {
        CoroutinesRoom.execute(__db, true, TaskUpdateCallable(this, entity))
    }
    /**
     * createFlow with task_bean as the observed table re-runs the query whenever that table
     * changes and emits the whole list each time; the query takes no arguments, so acquire is
     * given 0.
     */
    override fun observeTasks(): Flow<List<TaskBean>> {
        val _sql: String = "SELECT * FROM task_bean"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("task_bean"), TaskQueryCallable(this, _statement))
    }
}
