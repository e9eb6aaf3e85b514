package com.google.android.gms.internal.mlkit_vision_common

import android.content.res.Resources

/**
 * dp to pixels.
 */
object b6_2 {
    @JvmStatic
    fun b(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
