/*
 * Shows the same fixed failure toast on the given watermark fragment and does nothing else.
 */
package com.galdador.app.module.tools.picture

import com.google.android.gms.internal.mlkit_vision_common.Toasts

@Suppress("unused")
internal suspend fun showWatermarkDecodeError(fragment: PictureWatermarkFragment) {
    Toasts.show(fragment, "\u5904\u7406\u56fe\u7247\u5931\u8d25")
}
