/*
 * Inserts one MediaBean in its own transaction and returns the new row id reported by the insert
 * adapter, boxed to Long to suit Callable.
 */
package app.database2;

import com.galdador.wjlltaqbf.data.bean.MediaBean;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaInsertCallable implements Callable<Long> {
  public final MediaDao dao;

  public final MediaBean bean;

  public MediaInsertCallable(MediaDao dao, MediaBean bean) {
    this.dao = dao;
    this.bean = bean;
  }

  @Override
  public Long call() {
    dao.__db.beginTransaction();
    try {
      // The id is kept in a local so the transaction can be marked successful before returning.
      // endTransaction in the finally block then commits.
      long insertAndReturnId_result = dao.__insertAdapterOfMediaBean.insertAndReturnId(bean);
      dao.__db.setTransactionSuccessful();
      return insertAndReturnId_result;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
