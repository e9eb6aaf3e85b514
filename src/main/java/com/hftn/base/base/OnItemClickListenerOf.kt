package com.hftn.base.base

import android.view.View

/**
 * Builds an [OnItemClickListener] from a lambda that receives the item already cast to [T]:
 * `OnItemClickListener<DatePlan> { root, v, item, position -> ... }`.
 */
@Suppress("FunctionName")
inline fun <T> OnItemClickListener(
    crossinline block: (root: View, view: View, item: T, position: Int) -> Unit
): OnItemClickListener = object : OnItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemViewClick(root: View, view: View, item: Any?, position: Int) {
        block(root, view, item as T, position)
    }
}
