/*
 * Inserts an array of PasswordEntry rows in one Room transaction and returns their new row ids as
 * a Long array.
 */
package app.database2;

import androidx.room.RoomDatabase;

import entity.PasswordEntry;

import java.util.concurrent.Callable;

public final class InsertEntitiesArrayCallable implements Callable<Long[]> {
  public final PasswordEntry[] entities;
  
  public final PasswordBookDaoImpl database;
  
  public InsertEntitiesArrayCallable(PasswordBookDaoImpl database, PasswordEntry[] entities) {
    this.database = database;
    this.entities = entities;
  }
  
  @Override
  public final Long[] call() {
    PasswordBookDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    // Either every entry commits or, when an insert throws, the rollback in finally discards them
    // all; ids match the input order.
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
