/*
 * Reports the save outcome with a toast, then resets the processing flag that WatermarkStartLambda
 * set to true.
 */
package com.galdador.app.module.tools.picture

import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.CoroutineScope

// 保存结果到 UI
class SaveResultLambda(private val success: Boolean, private val fragment: PictureWatermarkFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (success) {
            Toasts.show(fragment, "图片已保存到相册")
        } else {
            Toasts.show(fragment, "图片保存失败")
        }
        // This is assigned with value, so the block must run on the main thread.
        fragment.viewModel.processing.value = false
    }
}
