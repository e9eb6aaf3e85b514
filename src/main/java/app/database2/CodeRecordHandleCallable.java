/*
 * Deletes one CodeRecord through the DAO's deletion adapter inside a single Room transaction. call
 * wraps handle and returns Kotlin's Unit, so the work can be run as an ordinary Callable.
 */
package app.database2;

import androidx.room.RoomDatabase;

import com.galdador.wjlltaqbf.data.bean.CodeRecord;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CodeRecordHandleCallable implements Callable<Unit> {
  public final CodeRecord entity;
  
  public final CodeRecordDaoImpl database;
  
  public CodeRecordHandleCallable(CodeRecordDaoImpl database, CodeRecord entity) {
    this.database = database;
    this.entity = entity;
  }
  
  @Override
  public final Unit call() {
    handle();
    return Unit.INSTANCE;
  }
  
  public final void handle() {
    CodeRecordDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // A throw from the adapter skips setTransactionSuccessful, so endTransaction in finally rolls
    // the deletion back; the deleted-row count returned by the adapter is not kept.
    db.beginTransaction();
    try {
      dao.__deletionAdapterOfCodeRecord.handle(this.entity);
      db.setTransactionSuccessful();
      return;
    }
    finally {
      db.endTransaction();
    } 
  }
}
