/*
 * Supplies the SQL for a reusable Room statement that deletes MediaBean rows matching one path
 * bound at run time.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("deprecation")
public final class DeleteMediaByPathStatement extends SharedSQLiteStatement {
  public DeleteMediaByPathStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM MediaBean WHERE path = ?";
    return _query;
  }
}
