package com.google.android.gms.internal.mlkit_vision_common

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar of a page: transparent, and dark icons for the light pages.
 */
object StatusBars {
    @JvmStatic
    fun transparent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun darkIcons(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
