/*
 * Draws the watermark view onto a save canvas scaled from the top-left origin, setting
 * drawingForSave around the draw and restoring the canvas to its saved state afterward.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Canvas

internal suspend fun drawWatermarkForSave(
    fragment: PictureWatermarkFragment,
    canvas: Canvas,
    scale: Float,
) {
    val binding = fragment.binding
    binding.watermarkView.drawingForSave = true

    val checkpoint = canvas.save()
    canvas.scale(scale, scale, 0f, 0f)
    try {
        binding.watermarkView.draw(canvas)
    } finally {
        canvas.restoreToCount(checkpoint)
    }
    binding.watermarkView.drawingForSave = false
}
