package com.google.android.gms.internal.mlkit_vision_common

import android.view.View

/**
 * Marks a row's select mark as in select-all mode (View.isSelected); the mark stays visible and
 * clickable either way.
 */
object SelectMarkBinding {
    @JvmStatic
    fun bind(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
