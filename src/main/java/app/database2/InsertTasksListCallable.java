/*
 * Inserts a list of TaskBeans in one Room transaction and returns the new row ids as a List of
 * Long.
 */
package app.database2;

import androidx.room.RoomDatabase;

import com.galdador.wjlltaqbf.data.bean.TaskBean;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertTasksListCallable implements Callable<List<? extends Long>> {
  public final List<TaskBean> entities;
  
  public final TaskBeanDaoImpl database;
  
  public InsertTasksListCallable(TaskBeanDaoImpl database, List<TaskBean> entities) {
    this.database = database;
    this.entities = entities;
  }
  
  @Override
  public final List<Long> call() {
    TaskBeanDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    db.beginTransaction();
    try {
      // The raw Collection cast only satisfies the adapter's parameter type. Ids come back in
      // input order, and a throw from any insert rolls back the whole list.
      List<Long> result = dao.insertAdapter.insertAndReturnIdsList((Collection)this.entities);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    } 
  }
}
