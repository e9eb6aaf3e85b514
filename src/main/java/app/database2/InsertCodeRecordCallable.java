/*
 * Inserts one CodeRecord in its own Room transaction and returns the new row id as a boxed Long.
 */
package app.database2;

import androidx.room.RoomDatabase;

import com.galdador.wjlltaqbf.data.bean.CodeRecord;

import java.util.concurrent.Callable;

public final class InsertCodeRecordCallable implements Callable<Long> {
  public final CodeRecord entity;
  
  public final CodeRecordDaoImpl database;
  
  public InsertCodeRecordCallable(CodeRecordDaoImpl database, CodeRecord entity) {
    this.database = database;
    this.entity = entity;
  }
  
  @Override
  public final Long call() {
    CodeRecordDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // The id is captured before endTransaction; if the insert throws, the transaction is not
    // marked successful, so it rolls back and nothing is returned.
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
