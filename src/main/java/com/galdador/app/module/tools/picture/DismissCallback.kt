/*
 * Adapts a list-and-flag callback to WatermarkFragmentAction: both arguments are ignored, and
 * every style value simply invokes the action.
 */
package com.galdador.app.module.tools.picture

class DismissCallback(private val callback: WatermarkFragmentAction, private val style: Int) :
    ((List<String?>, Boolean) -> Unit) {
    override fun invoke(list: List<String?>, flag: Boolean) {
        when (style) {
            0 -> callback.invoke()
            else -> {
                callback.invoke()
            }
        }
    }
}
