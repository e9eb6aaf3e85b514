/*
 * Updates one TaskBean through the DAO's update adapter inside a transaction on __db; call returns
 * Unit so the work fits a Callable<Unit>.
 */
package app.database2;

import com.galdador.wjlltaqbf.data.bean.TaskBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskUpdateCallable implements Callable<Unit> {
  public final TaskBeanDaoImpl dao;

  public final TaskBean task;

  public TaskUpdateCallable(TaskBeanDaoImpl dao, TaskBean task) {
    this.dao = dao;
    this.task = task;
  }

  @Override
  public Unit call() {
    execute();
    return Unit.INSTANCE;
  }

  public void execute() {
    // beginTransaction sits outside the try, so a failure to open never reaches endTransaction; a
    // throw from the adapter rolls the update back before the exception leaves call.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__updateAdapterOfTaskBean.handle(task);
      // Without this mark, endTransaction rolls the write back.
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
