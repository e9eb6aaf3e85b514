package app.database2;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstract base keeping GenericDao's typed continuations and Room annotations, so subclasses
 * implement the suspend calls with the declared result types.
 */
public abstract class AbstractGenericDao implements GenericDao {
    @Override
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object insert(Object item, @NotNull Continuation<? super Long> continuation);

    @Override
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object insert(@NotNull Object[] item, @NotNull Continuation<? super Long[]> continuation);

    /**
     * This overload takes List<Object>, so a list of a narrower element type does not match it.
     */
    @Override
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object insert(@NotNull List<Object> item, @NotNull Continuation<? super List<Long>> continuation);

    @Override
    @Nullable
    @Update
    public abstract Object update(Object item, @NotNull Continuation<? super Unit> continuation);

    @Override
    @Nullable
    @Delete
    public abstract Object delete(Object item, @NotNull Continuation<? super Unit> continuation);
}
