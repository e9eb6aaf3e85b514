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
 * Suspend-style DAO methods: results arrive through the continuation, so each returned Object may
 * be the coroutine suspension marker rather than the value.
 */
public interface GenericDao {
    /**
     * REPLACE overwrites a row whose key already exists; the continuation receives the row id.
     */
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Object item, @NotNull Continuation<? super Long> continuation);

    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(@NotNull Object[] item, @NotNull Continuation<? super Long[]> continuation);

    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(@NotNull List<Object> item, @NotNull Continuation<? super List<Long>> continuation);

    @Nullable
    @Update
    Object update(Object item, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Delete
    Object delete(Object item, @NotNull Continuation<? super Unit> continuation);
}
