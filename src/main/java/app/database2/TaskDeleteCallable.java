/*
 * Deletes one TaskBean inside an explicit transaction on the DAO's database; call returns Kotlin's
 * Unit so the work fits a Callable<Unit>.
 */
package app.database2;

import androidx.room.RoomDatabase;

import com.galdador.wjlltaqbf.data.bean.TaskBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TaskDeleteCallable implements Callable<Unit> {
  public final TaskBean entity;
  
  public final TaskBeanDaoImpl database;
  
  public TaskDeleteCallable(TaskBeanDaoImpl database, TaskBean entity) {
    this.database = database;
    this.entity = entity;
  }
  
  @Override
  public final Unit call() {
    handle();
    return Unit.INSTANCE;
  }
  
  public final void handle() {
    TaskBeanDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // If the adapter throws, setTransactionSuccessful is skipped, endTransaction rolls the delete
    // back, and the exception leaves call.
    db.beginTransaction();
    try {
      dao.__deletionAdapterOfTaskBean.handle(this.entity);
      // The finally block still runs after this return and commits the marked transaction.
      db.setTransactionSuccessful();
      return;
    }
    finally {
      db.endTransaction();
    } 
  }
}
