/*
 * Inserts one TaskBean in its own Room transaction and returns the new row id as a boxed Long.
 */
package app.database2;

import androidx.room.RoomDatabase;

import com.galdador.wjlltaqbf.data.bean.TaskBean;

import java.util.concurrent.Callable;

public final class InsertTaskCallable implements Callable<Long> {
  public final TaskBean entity;
  
  public final TaskBeanDaoImpl database;
  
  public InsertTaskCallable(TaskBeanDaoImpl database, TaskBean entity) {
    this.database = database;
    this.entity = entity;
  }
  
  @Override
  public final Long call() {
    TaskBeanDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back before the exception propagates.
    db.beginTransaction();
    try {
      Long result = dao.insertAdapter.insertAndReturnId(this.entity);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    } 
  }
}
