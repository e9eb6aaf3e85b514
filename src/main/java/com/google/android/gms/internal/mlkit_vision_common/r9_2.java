package com.google.android.gms.internal.mlkit_vision_common;

import dagger.internal.Preconditions;

public final class r9_2 {
    private r9_2() {}

    /**
     * A provided value must not be null.
     */
    public static <T> T a(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
