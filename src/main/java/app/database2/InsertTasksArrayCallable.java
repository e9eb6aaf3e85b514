/*
 * Inserts an array of TaskBeans in one Room transaction and returns their new row ids as a Long
 * array.
 */
package app.database2;

import androidx.room.RoomDatabase;

import com.galdador.wjlltaqbf.data.bean.TaskBean;

import java.util.concurrent.Callable;

public final class InsertTasksArrayCallable implements Callable<Long[]> {
  public final TaskBean[] entities;
  
  public final TaskBeanDaoImpl database;
  
  public InsertTasksArrayCallable(TaskBeanDaoImpl database, TaskBean[] entities) {
    this.database = database;
    this.entities = entities;
  }
  
  @Override
  public final Long[] call() {
    TaskBeanDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // All tasks commit together; if any insert throws, endTransaction runs without success and
    // discards them all. Ids follow the input order.
    db.beginTransaction();
    try {
      Long[] result = dao.insertAdapter.insertAndReturnIdsArrayBox(this.entities);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    } 
  }
}
