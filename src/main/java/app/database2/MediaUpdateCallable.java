/*
 * Applies MediaDao's update adapter to one MediaBean inside a transaction. execute() holds the
 * work and call() returns Kotlin's Unit.
 */
package app.database2;

import com.galdador.wjlltaqbf.data.bean.MediaBean;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaUpdateCallable implements Callable<Unit> {
  public final MediaDao dao;

  public final MediaBean bean;

  public MediaUpdateCallable(MediaDao dao, MediaBean bean) {
    this.dao = dao;
    this.bean = bean;
  }

  @Override
  public Unit call() {
    execute();
    return Unit.INSTANCE;
  }

  public void execute() {
    // The transaction makes the update commit only when handle returns normally. An exception
    // skips setTransactionSuccessful, so endTransaction rolls it back.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__updateAdapterOfMediaBean.handle(bean);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }
}
