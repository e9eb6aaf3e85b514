/*
 * Adapts a permission callback that takes a list and a flag into a plain call of the wrapped
 * handler. Both kind branches ignore the arguments.
 */
package com.galdador.app.module.tools.picture

import com.hftn.base.base.ActionHandler

class PermissionResultHandler(private val callback: ActionHandler, private val kind: Int) : (List<*>, Boolean) -> Unit {
    override fun invoke(p1: List<*>, p2: Boolean) {
        when (kind) {
            0 -> { callback.invoke() }
            else -> { callback.invoke() }
        }
    }
}
