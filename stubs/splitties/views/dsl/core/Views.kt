// Stand-in for splitties' views DSL (not served by any reachable registry): only view {}, as
// MainActivity calls it.
package splitties.views.dsl.core

import android.content.Context
import android.view.View

/**
 * Creates a view of type V with this context and runs the block on it.
 */
inline fun <reified V : View> Context.view(initView: V.() -> Unit = {}): V =
    V::class.java.getConstructor(Context::class.java).newInstance(this).apply(initView)
