/*
 * Adapts a fragment to a two-argument callback whose list and checked-state arguments are both
 * ignored; only the type fixed at construction picks the branch.
 */
package com.galdador.wjlltaqbf.module.backup

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理（列表, 布尔）回调：type 为 0 时在 IO 线程启动任务，其余情况提示功能不可用
 */
class BackupToggleHandler(
    private val fragment: BackupFragment,
    val type: Int
) : (List<Any>, Boolean) -> Unit {

    override fun invoke(list: List<Any>, isChecked: Boolean) {
        when (type) {
            0 -> {
                // lifecycleScope cancels this coroutine once the fragment's lifecycle is
                // destroyed, so the image query cannot outlive the fragment.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    QueryImagesTask(fragment).run()
                }
            }

            else -> {
                // 默认提示
                Toasts.show(fragment, "相关功能不可用")
            }
        }
    }

}
