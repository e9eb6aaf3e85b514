/*
 * Inserts a list of MediaBean rows in one transaction and returns the adapter's row ids as a list.
 * A failure rolls back the whole batch.
 */
package app.database2;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaListInsertCallable implements Callable<List<Long>> {
  public final MediaDao dao;

  // A raw List, so element types are not checked at compile time here.
  public final List beans;

  public MediaListInsertCallable(MediaDao dao, List beans) {
    this.dao = dao;
    this.beans = beans;
  }

  @Override
  public List<Long> call() {
    dao.__db.beginTransaction();
    try {
      List<Long> __result = dao.__insertAdapterOfMediaBean.insertAndReturnIdsList(beans);
      dao.__db.setTransactionSuccessful();
      return __result;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
