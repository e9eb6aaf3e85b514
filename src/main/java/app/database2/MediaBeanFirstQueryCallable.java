/*
 * Runs a Room query on MediaDao's database and maps the first result row into a MediaBean, or
 * returns null when there are no rows. Column indexes are resolved by name, and then each column
 * is copied into the bean through its setter. The cursor is closed and the query released in the
 * finally block, so an instance serves one call() only.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galdador.wjlltaqbf.data.bean.MediaBean;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaBeanFirstQueryCallable implements Callable<MediaBean> {
  public final MediaDao dao;

  public final RoomSQLiteQuery query;

  public MediaBeanFirstQueryCallable(MediaDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public MediaBean call() {
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // All twelve columns must be present in the result. If any is missing, getColumnIndexOrThrow
      // fails before a row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfCoverUri = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUri");
      final int _cursorIndexOfUniversalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "universalPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfIsLove = CursorUtil.getColumnIndexOrThrow(_cursor, "isLove");
      final int _cursorIndexOfUploadingAndDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadingAndDownloading");
      final int _cursorIndexOfRecycle = CursorUtil.getColumnIndexOrThrow(_cursor, "recycle");
      final int _cursorIndexOfRecycleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recycleTime");
      final MediaBean _result;
      // Only the first row is used and any later rows are ignored. An empty result returns null,
      // so callers must handle a missing bean.
      if (_cursor.moveToFirst()) {
        _result = new MediaBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setPath(_cursor.getString(_cursorIndexOfPath));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setSize(_cursor.getLong(_cursorIndexOfSize));
        _result.setCoverUri(_cursor.getString(_cursorIndexOfCoverUri));
        _result.setUniversalPath(_cursor.getString(_cursorIndexOfUniversalPath));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setDateAdded(_cursor.getLong(_cursorIndexOfDateAdded));
        // The three flag columns hold integers, and any non-zero value maps to true. For example,
        // 1 gives true and 0 gives false.
        _result.setLove(_cursor.getInt(_cursorIndexOfIsLove) != 0);
        _result.setUploadingAndDownloading(_cursor.getInt(_cursorIndexOfUploadingAndDownloading) != 0);
        _result.setRecycle(_cursor.getInt(_cursorIndexOfRecycle) != 0);
        _result.setRecycleTime(_cursor.getLong(_cursorIndexOfRecycleTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw. Releasing returns the query to Room's pool, so
      // the query must not be used again after call() returns.
      _cursor.close();
      query.release();
    }
  }
}
