/*
 * Reacts to a permission request result according to the kind given at construction: kind 0 runs
 * the target as a callback, kind 1 toasts on a HomeFragment, and any other kind toasts on a
 * ToolsFragment.
 */
package app.backup

import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.galdador.wjlltaqbf.module.HomeFragment
import com.galdador.wjlltaqbf.module.tools.ToolsFragment

/**
 * 权限申请结果回调：kind 为 0 时执行目标回调，否则在对应页面提示功能不可用。
 */
class PermissionResultHandler(
    private val kind: Int,
    private val target: Any,
) : (List<String>, Boolean) -> Unit {
    /**
     * The target is cast without a check, so its type must match the kind or the cast throws;
     * grantedList and canAsk are not read.
     */
    override fun invoke(grantedList: List<String>, canAsk: Boolean) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> Toasts.show(target as HomeFragment, "相关功能不可用")
            else -> Toasts.show(target as ToolsFragment, "相关功能不可用")
        }
    }
}
