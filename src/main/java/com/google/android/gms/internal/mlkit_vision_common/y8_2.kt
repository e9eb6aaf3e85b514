package com.google.android.gms.internal.mlkit_vision_common

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar of a page: e makes it transparent, d gives it dark icons for the light pages.
 */
object y8_2 {
    @JvmStatic
    fun e(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun d(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
