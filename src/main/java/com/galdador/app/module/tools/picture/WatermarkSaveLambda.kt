/*
 * Draws the watermark onto a full-resolution copy of the selected image and saves it. execute
 * reads the file path from the view model, decodes it, ensures the bitmap is mutable, and derives
 * a scale from the on-screen watermark view to bitmap pixels. Drawing is switched to Main, then
 * saving continues in the caller's context. A null path returns silently. Every other failure
 * shows an error on Main and returns.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatermarkSaveLambda(private val fragment: PictureWatermarkFragment) {
    suspend fun execute() {
        try {
            val filePath = fragment.viewModel.filePath.value ?: return
            val original = PictureWatermarkFragment.decodeBitmap(fragment, filePath)
            if (original == null) {
                withContext(Dispatchers.Main, DecodeFailedLambda(fragment))
                return
            }
            // Canvas needs a mutable bitmap, so an immutable decode is copied to ARGB_8888. The
            // copy can return null.
            val bitmap = if (!original.isMutable) original.copy(Bitmap.Config.ARGB_8888, true) else original
            if (bitmap == null) {
                withContext(Dispatchers.Main, ProcessFailedLambda(fragment))
                return
            }
            val canvas = Canvas(bitmap)
            val viewWidth = fragment.binding.watermarkView.width
            // A zero width, for example before layout, would make the float division below yield
            // Infinity.
            if (viewWidth <= 0) {
                withContext(Dispatchers.Main) { showWatermarkDecodeError(fragment) }
                return
            }
            // Ratio between bitmap pixels and the on-screen watermark view
            val scale = bitmap.width.toFloat() / viewWidth
            // For example, a 3000 px wide bitmap under a 750 px wide view gives a scale of 4.
            withContext(Dispatchers.Main) { drawWatermarkForSave(fragment, canvas, scale) }
            // Runs after the drawing on Main has returned, so the saved bitmap already carries the
            // watermark.
            PictureWatermarkFragment.saveBitmap(fragment, bitmap)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showWatermarkCopyError(fragment) }
        }
    }
}
