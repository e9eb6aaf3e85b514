package app.database2;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractEntityDao implements GenericDao {
  @Override
  @Delete
  @Nullable
  public abstract Object delete(Object entity, @NotNull Continuation continuation);
  
  @Override
  @Insert(onConflict = 1)
  @Nullable
  public abstract Object insert(Object entity, @NotNull Continuation continuation);
  
  @Override
  @Insert(onConflict = 1)
  @Nullable
  public abstract Object insert(@NotNull Object[] entities, @NotNull Continuation continuation);
  
  @Override
  @Insert(onConflict = 1)
  @Nullable
  public abstract Object insert(@NotNull List entities, @NotNull Continuation continuation);
  
  @Override
  @Update
  @Nullable
  public abstract Object update(Object entity, @NotNull Continuation continuation);
}
