/*
 * Deletes the MediaBean rows whose path equals the given string. It uses MediaDao's shared
 * prepared statement and runs the delete inside one transaction.
 */
package app.database2;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteMediaByPathCallable implements Callable<Unit> {
  public final MediaDao dao;

  public final String path;

  public DeleteMediaByPathCallable(MediaDao dao, String path) {
    this.dao = dao;
    this.path = path;
  }

  @Override
  public Unit call() {
    execute();
    return Unit.INSTANCE;
  }

  public void execute() {
    // The statement is borrowed from a shared holder. The outer finally returns it even when the
    // delete or the transaction fails, so later callers can acquire it again.
    final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteMediaByPath.acquire();
    // SQLite parameters are numbered from 1, so index 1 binds the only ? in the DELETE.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, path);
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      this.dao.__preparedStmtOfDeleteMediaByPath.release(_stmt);
    }
  }
}
