/*
 * Calendar.MONTH counts from zero, so March gives 3.
 */
package com.google.android.gms.internal.mlkit_vision_common

import java.util.Calendar

/**
 * The current month, 1 to 12.
 */
object Months {
    @JvmStatic
    fun current(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1
}
