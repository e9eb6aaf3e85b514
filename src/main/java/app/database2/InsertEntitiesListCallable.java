/*
 * Inserts a list of PasswordEntry rows in one Room transaction and returns the new row ids as a
 * List of Long.
 */
package app.database2;

import androidx.room.RoomDatabase;

import entity.PasswordEntry;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertEntitiesListCallable implements Callable<List<? extends Long>> {
  public final List<PasswordEntry> entities;
  
  public final PasswordBookDaoImpl database;
  
  public InsertEntitiesListCallable(PasswordBookDaoImpl database, List<PasswordEntry> entities) {
    this.database = database;
    this.entities = entities;
  }
  
  @Override
  public final List<Long> call() {
    PasswordBookDaoImpl dao = this.database;
    RoomDatabase db = dao.database;
    db.beginTransaction();
    try {
      // The raw Collection cast only matches the adapter's parameter type. Ids are returned in
      // input order, and any failing insert rolls back the whole list.
      List<Long> result = dao.insertAdapter.insertAndReturnIdsList((Collection)this.entities);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    } 
  }
}
