/*
 * Called on the main thread after a save. It clears the processing flag, then passes a success or
 * failure message to Toasts.show.
 */
package com.galdador.app.module.tools.picture

import com.google.android.gms.internal.mlkit_vision_common.Toasts

class SaveResultToastLambda(private val activity: PictureStitchActivity, private val success: Boolean) {
    fun execute() {
        activity.viewModel.processing.value = false
        if (success) Toasts.show(activity, "图片已保存到相册")
        else Toasts.show(activity, "图片保存失败")
    }
}
