/*
 * Coroutine block that shows a decode-failure toast on the watermark fragment; the scope argument
 * is not used.
 */
package com.galdador.app.module.tools.picture

import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.CoroutineScope

// 解码失败错误处理
class DecodeFailedLambda(private val fragment: PictureWatermarkFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        Toasts.show(fragment, "无法解码图片")
    }
}
