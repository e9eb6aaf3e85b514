package com.google.android.gms.internal.mlkit_vision_common;

import dagger.hilt.internal.Preconditions;

public final class q9_2 {
    private q9_2() {}

    /**
     * Throws IllegalStateException with the message when the state does not hold.
     */
    public static void a(boolean state, String message) {
        Preconditions.checkState(state, message);
    }
}
