package app.database2;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EntityDao extends GenericDao {
  @Override
  @Delete
  @Nullable
  Object delete(Object entity, @NotNull Continuation continuation);
  
  @Override
  @Insert(onConflict = 1)
  @Nullable
  Object insert(Object entity, @NotNull Continuation continuation);
  
  @Override
  @Insert(onConflict = 1)
  @Nullable
  Object insert(@NotNull Object[] entities, @NotNull Continuation continuation);
  
  @Override
  @Insert(onConflict = 1)
  @Nullable
  Object insert(@NotNull List entities, @NotNull Continuation continuation);
  
  @Override
  @Update
  @Nullable
  Object update(Object entity, @NotNull Continuation continuation);
}
