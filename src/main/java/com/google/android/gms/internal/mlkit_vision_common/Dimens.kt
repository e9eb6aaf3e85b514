/*
 * Multiplies dp by the system display density: 8 dp at density 2.75 gives 22.0.
 */
package com.google.android.gms.internal.mlkit_vision_common

import android.content.res.Resources

/**
 * dp to pixels.
 */
object Dimens {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
