/*
 * Adapts an ActionHandler to a (List, Boolean) callback that ignores both arguments and calls
 * invoke for every caseIndex.
 */
package com.galdador.app.module.tools.picture

import com.hftn.base.base.ActionHandler

class ActionInvokerFunction(
    val action: ActionHandler,
    val caseIndex: Int
) : (List<*>, Boolean) -> Unit {
    override fun invoke(p1: List<*>, p2: Boolean) {
        when (caseIndex) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }
}
