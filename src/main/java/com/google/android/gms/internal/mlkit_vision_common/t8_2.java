package com.google.android.gms.internal.mlkit_vision_common;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

public final class t8_2 {
    private t8_2() {}

    /**
     * The application of a context.
     */
    public static Application a(Context context) {
        return Contexts.getApplication(context);
    }
}
