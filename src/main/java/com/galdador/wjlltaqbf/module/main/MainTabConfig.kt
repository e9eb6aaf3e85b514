/*
 * Describes one bottom tab: its label, icons, fragment factory and colors. It precomputes a
 * checked/unchecked StateListDrawable and ColorStateList for MainActivity's radio buttons.
 * Resources are read through CurrentApp.get(), so the application instance must be available when
 * a config is built.
 */
package com.galdador.wjlltaqbf.module.main

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import resource.ColorIds

data class MainTabConfig(
    val text: String,
    @param:DrawableRes val iconRes: Int,
    val onChecked: () -> Fragment,
    @param:DrawableRes val iconResSelected: Int = 0,
    val textColor: Int = 0xFF99A5A9.toInt(),
    val selectedColor: Int = CurrentApp.get().getColor(ColorIds.color_primary),
) {
    val stateDrawable: StateListDrawable

    init {
        // StateListDrawable uses the first entry whose states match, so the checked entry must be
        // added before the empty catch-all.
        val state = StateListDrawable()
        // 未设置选中图标时，用主题色着色的默认图标作为选中状态
        val checked = if (iconResSelected == 0) {
            // mutate keeps the tint from affecting other drawables loaded from the same resource,
            // such as the unchecked icon below.
            ContextCompat.getDrawable(CurrentApp.get(), iconRes)!!.mutate().also {
                it.setTint(selectedColor)
            }
        } else {
            ContextCompat.getDrawable(CurrentApp.get(), iconResSelected)
        }
        val unChecked = ContextCompat.getDrawable(CurrentApp.get(), iconRes)
        state.addState(intArrayOf(android.R.attr.state_checked), checked)
        state.addState(IntArray(0), unChecked)
        stateDrawable = state
    }

    /**
     * The same ordering rule applies: a checked button gets selectedColor, and every other state
     * falls through to textColor.
     */
    val textColors = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ),
        intArrayOf(selectedColor, textColor)
    )
}
