/*
 * Runs a prepared Room query on the DAO's database and turns every row into a CodeRecord,
 * returning them in cursor order. The query object stays held by this callable and is handed back
 * to Room only when the callable is finalized.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galdador.wjlltaqbf.data.bean.CodeRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CodeRecordQueryCallable implements Callable<List<CodeRecord>> {
  public final RoomSQLiteQuery query;
  
  public final CodeRecordDaoImpl database;
  
  public CodeRecordQueryCallable(CodeRecordDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }
  
  @Override
  public final List<CodeRecord> call() {
    // false tells DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal is used.
    Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column missing from the
      // result throws here instead of reading the wrong index.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(cursor, "path");
      int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(cursor, "first");
      int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(cursor, "second");
      // The list is sized from the row count up front, so an empty result gives an empty list,
      // never null.
      List<CodeRecord> _result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        Long _tmpId;
        // id is the only column checked for SQL NULL, so a row without an id yields a CodeRecord
        // whose id is null rather than 0.
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = Long.valueOf(cursor.getLong(_cursorIndexOfId));
        } 
        int _tmpType = cursor.getInt(_cursorIndexOfType);
        String _tmpPath = cursor.getString(_cursorIndexOfPath);
        String _tmpFirst = cursor.getString(_cursorIndexOfFirst);
        String _tmpSecond = cursor.getString(_cursorIndexOfSecond);
        CodeRecord _item = new CodeRecord(_tmpId, _tmpType, _tmpPath, _tmpFirst, _tmpSecond);
        _result.add(_item);
      } 
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is never left open.
      cursor.close();
    } 
  }
  
  @Override
  public final void finalize() {
    // Returns the query to Room's shared pool, so this query object must not be run again
    // afterwards.
    this.query.release();
  }
}
