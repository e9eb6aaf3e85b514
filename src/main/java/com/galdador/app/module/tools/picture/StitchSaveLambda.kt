/*
 * When the flag is true, starts saving the current result bitmap. A missing or recycled bitmap
 * only produces a toast. Otherwise the processing flag is set and BitmapSaveLambda runs on the IO
 * dispatcher; its result toast later sets the flag back to false.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StitchSaveLambda(private val save: Boolean, private val activity: PictureStitchActivity) {
    fun execute() {
        if (save) {
            val bitmap = activity.viewModel.getResult().value
            if (bitmap == null || bitmap.isRecycled) {
                Toasts.show(activity, "没有可保存的图片")
                return
            }
            // Set on the calling thread before the IO launch, since setValue must run on the main
            // thread.
            activity.viewModel.processing.value = true
            activity.lifecycleScope.launch(Dispatchers.IO) { BitmapSaveLambda(activity, bitmap).execute() }
        }
    }
}
