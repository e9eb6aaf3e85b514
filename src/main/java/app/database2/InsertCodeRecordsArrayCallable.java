/*
 * Inserts an array of CodeRecords in one Room transaction and returns their new row ids as a Long
 * array.
 */
package app.database2;

import androidx.room.RoomDatabase;

import com.galdador.wjlltaqbf.data.bean.CodeRecord;

import java.util.concurrent.Callable;

public final class InsertCodeRecordsArrayCallable implements Callable<Long[]> {
  public final CodeRecord[] entities;
  
  public final CodeRecordDaoImpl database;
  
  public InsertCodeRecordsArrayCallable(CodeRecordDaoImpl database, CodeRecord[] entities) {
    this.database = database;
    this.entities = entities;
  }
  
  @Override
  public final Long[] call() {
    CodeRecordDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // All rows commit together or, if any insert throws, none do; the returned ids follow the
    // order of the input array.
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
