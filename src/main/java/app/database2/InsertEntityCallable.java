/*
 * Inserts one PasswordEntry in its own Room transaction and returns the new row id as a boxed
 * Long.
 */
package app.database2;

import androidx.room.RoomDatabase;

import entity.PasswordEntry;

import java.util.concurrent.Callable;

public final class InsertEntityCallable implements Callable<Long> {
  public final PasswordEntry entity;
  
  public final PasswordBookDaoImpl database;
  
  public InsertEntityCallable(PasswordBookDaoImpl database, PasswordEntry entity) {
    this.database = database;
    this.entity = entity;
  }
  
  @Override
  public final Long call() {
    PasswordBookDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back before the exception propagates.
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
