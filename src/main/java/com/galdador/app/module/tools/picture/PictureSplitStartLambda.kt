/*
 * When start is true, reads the image path and the dash-line grid size, marks processing, and
 * launches splitPicture on the IO dispatcher in the activity's lifecycle scope; a null or empty
 * path only shows a toast.
 */
package com.galdador.app.module.tools.picture

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")
internal suspend fun startSplit(activity: PictureSplitActivity, start: Boolean) {
    if (start) {
        val image = activity.viewModel.image.value
        if (!image.isNullOrEmpty()) {
            val binding = activity.binding
            val column = binding.dashLineView.column
            val line = binding.dashLineView.line
            // Cleared again by splitPicture's finally block.
            activity.viewModel.processing.value = true
            activity.lifecycleScope.launch(Dispatchers.IO) {
                splitPicture(image, activity, column, line)
            }
        } else {
            Toasts.show(
                activity,
                "\u56fe\u7247\u8def\u5f84\u65e0\u6548"
            )
        }
    }
}
