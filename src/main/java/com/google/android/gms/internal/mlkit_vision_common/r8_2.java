package com.google.android.gms.internal.mlkit_vision_common;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class r8_2 {
    private r8_2() {}

    /**
     * Whether a page keeps its context after detach (the fragment context fix is off).
     */
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
