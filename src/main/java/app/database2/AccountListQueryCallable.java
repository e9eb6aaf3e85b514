/*
 * Runs a Room query against the PasswordBookDaoImpl database and turns every result row into a
 * PasswordEntry, returning them as a list. call() walks the cursor from the first row to the last
 * and closes it in its finally block. The query object is released only in finalize(), not after
 * each call(), so call() can run more than once on the same query.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.PasswordEntry;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountListQueryCallable implements Callable<List<PasswordEntry>> {
  public final PasswordBookDaoImpl dao;

  public final RoomSQLiteQuery query;

  public AccountListQueryCallable(PasswordBookDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<PasswordEntry> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. If the result lacks any of the
      // four columns, this throws before any entry is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      // The list is sized by the row count, so an empty result gives an empty list rather than
      // null.
      final List<PasswordEntry> _result = new ArrayList<PasswordEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PasswordEntry _item;
        final Long _tmpId;
        // id is read as a nullable Long, so a NULL id becomes null instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item = new PasswordEntry(_tmpId,_tmpName,_tmpAccount,_tmpPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Hands the query back to Room's pool only when this object is finalized, because call() never
    // releases it.
    query.release();
  }
}
