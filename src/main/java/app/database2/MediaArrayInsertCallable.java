/*
 * Inserts an array of MediaBean rows in one transaction and returns the row ids from the insert
 * adapter as a boxed Long array. If one insert fails, the whole batch is rolled back.
 */
package app.database2;

import com.galdador.wjlltaqbf.data.bean.MediaBean;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaArrayInsertCallable implements Callable<Long[]> {
  public final MediaDao dao;

  public final MediaBean[] beans;

  public MediaArrayInsertCallable(MediaDao dao, MediaBean[] beans) {
    this.dao = dao;
    this.beans = beans;
  }

  @Override
  public Long[] call() {
    dao.__db.beginTransaction();
    try {
      Long[] __result = dao.__insertAdapterOfMediaBean.insertAndReturnIdsArrayBox(beans);
      dao.__db.setTransactionSuccessful();
      return __result;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
