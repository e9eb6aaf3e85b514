/*
 * Updates one PasswordEntry through the DAO's update adapter inside a single Room transaction.
 * call runs handle and returns Kotlin's Unit so the work fits a Callable.
 */
package app.database2;

import androidx.room.RoomDatabase;

import entity.PasswordEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntityHandleCallable implements Callable<Unit> {
  public final PasswordEntry entity;
  
  public final PasswordBookDaoImpl database;
  
  public EntityHandleCallable(PasswordBookDaoImpl database, PasswordEntry entity) {
    this.database = database;
    this.entity = entity;
  }
  
  @Override
  public final Unit call() {
    handle();
    return Unit.INSTANCE;
  }
  
  public final void handle() {
    PasswordBookDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // If the adapter throws, the transaction is never marked successful and endTransaction in
    // finally rolls it back; the row count the adapter returns is ignored.
    db.beginTransaction();
    try {
      dao.__updateAdapterOfPasswordEntry.handle(this.entity);
      db.setTransactionSuccessful();
      return;
    }
    finally {
      db.endTransaction();
    } 
  }
}
