/*
 * Runs a prepared Room query on the task DAO's database and turns every row into a TaskBean with
 * thirteen fields, returning them in cursor order. The cursor is closed before call returns or
 * throws. The query object is released back to Room only when this callable is finalized, so one
 * instance serves one query.
 */
package app.database2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galdador.wjlltaqbf.data.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskQueryCallable implements Callable<List<TaskBean>> {
  public final RoomSQLiteQuery query;
  
  public final TaskBeanDaoImpl database;
  
  public TaskQueryCallable(TaskBeanDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }
  
  @Override
  public final List<TaskBean> call() {
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is attached.
    Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
    try {
      // Every column position is resolved once by name before the loop; if any of the thirteen
      // names is missing from the result, this throws before any row is read.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int _cursorIndexOfObjectKey = CursorUtil.getColumnIndexOrThrow(cursor, "objectKey");
      int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
      int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
      int _cursorIndexOfCoverUri = CursorUtil.getColumnIndexOrThrow(cursor, "coverUri");
      int _cursorIndexOfUniversalPath = CursorUtil.getColumnIndexOrThrow(cursor, "universalPath");
      int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
      int _cursorIndexOfCheckpointBytes = CursorUtil.getColumnIndexOrThrow(cursor, "checkpointBytes");
      int _cursorIndexOfIsUploadTask = CursorUtil.getColumnIndexOrThrow(cursor, "isUploadTask");
      int _cursorIndexOfUploadUriString = CursorUtil.getColumnIndexOrThrow(cursor, "uploadUriString");
      int _cursorIndexOfSpeedBytesPerSec = CursorUtil.getColumnIndexOrThrow(cursor, "speedBytesPerSec");
      // The list is sized from the row count, so a query with no rows returns an empty list rather
      // than null.
      List<TaskBean> _result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Unlike the CodeRecord mapping, id is read as a primitive with no NULL check, so a SQL
        // NULL in id, or in any other numeric column here, reads as 0.
        long _tmpId = cursor.getLong(_cursorIndexOfId);
        // String columns keep SQL NULL as a Java null, because getString returns null for NULL
        // values.
        String _tmpObjectKey = cursor.getString(_cursorIndexOfObjectKey);
        String _tmpFileName = cursor.getString(_cursorIndexOfFileName);
        long _tmpSize = cursor.getLong(_cursorIndexOfSize);
        String _tmpCoverUri = cursor.getString(_cursorIndexOfCoverUri);
        String _tmpUniversalPath = cursor.getString(_cursorIndexOfUniversalPath);
        int _tmpProgress = cursor.getInt(_cursorIndexOfProgress);
        int _tmpType = cursor.getInt(_cursorIndexOfType);
        int _tmpState = cursor.getInt(_cursorIndexOfState);
        long _tmpCheckpointBytes = cursor.getLong(_cursorIndexOfCheckpointBytes);
        // The flag is stored as an integer and any nonzero value counts as true, so 1 and 2 both
        // give true and only 0 gives false.
        boolean _tmpIsUploadTask = (cursor.getInt(_cursorIndexOfIsUploadTask) != 0);
        String _tmpUploadUriString = cursor.getString(_cursorIndexOfUploadUriString);
        long _tmpSpeedBytesPerSec = cursor.getLong(_cursorIndexOfSpeedBytesPerSec);
        // Arguments must stay in the order of TaskBean's constructor; swapping two values of the
        // same type, such as size and checkpointBytes, would compile but store data in the wrong
        // fields.
        TaskBean _item = new TaskBean(_tmpId, _tmpObjectKey, _tmpFileName, _tmpSize, _tmpCoverUri, _tmpUniversalPath, _tmpProgress, _tmpType, _tmpState, _tmpCheckpointBytes, _tmpIsUploadTask, _tmpUploadUriString, _tmpSpeedBytesPerSec);
        _result.add(_item);
      } 
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a column lookup or a constructor throws.
      cursor.close();
    } 
  }
  
  @Override
  public final void finalize() {
    // Returns the query to Room's shared pool, so it must not be run again after this.
    this.query.release();
  }
}
