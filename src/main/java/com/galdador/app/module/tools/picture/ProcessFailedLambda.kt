/*
 * Coroutine block that shows a processing-failure toast on the watermark fragment; the scope
 * argument is not used.
 */
package com.galdador.app.module.tools.picture

import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.CoroutineScope

// 处理失败错误处理
class ProcessFailedLambda(private val fragment: PictureWatermarkFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        Toasts.show(fragment, "处理图片失败")
    }
}
