package com.google.android.gms.internal.mlkit_vision_common

import android.view.View
import app.click.DebouncedClickListener

/**
 * Click with a 500 ms debounce: a second tap within it is ignored.
 */
object Clicks {
    @JvmStatic
    fun onDebouncedClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(500) { block(this) })
    }
}
