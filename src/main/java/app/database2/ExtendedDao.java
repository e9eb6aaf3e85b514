package app.database2;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Redeclares the base DAO operations so they carry their Room annotations here as well
public interface ExtendedDao extends GenericDao {
    /**
     * Raw Continuation types drop the result types the base interface declares, so the resumed
     * value gets no compile-time check.
     */
    @Override
    @Delete
    @Nullable
    Object delete(Object item, @NotNull Continuation continuation);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(Object item, @NotNull Continuation continuation);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull Object[] item, @NotNull Continuation continuation);

    /**
     * A raw List matches the base List<Object> signature after erasure.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull List item, @NotNull Continuation continuation);

    @Override
    @Update
    @Nullable
    Object update(Object item, @NotNull Continuation continuation);
}
