/*
 * Stacks bitmaps vertically into one new ARGB_8888 bitmap. It finds the narrowest width and scales
 * every picture to it, keeping its aspect ratio. Then it draws the pictures top to bottom over the
 * background colour.
 */
package collage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.galdador.app.module.tools.picture.ModuleBase

/**
 * A long picture: the pictures one under another, in order, each scaled to the narrowest width.
 */
class SimpleComposer : BitmapComposer {
    override fun compose(bitmaps: List<Bitmap>, mode: ModuleBase, options: ComposeOptions): Bitmap? {
        if (bitmaps.isEmpty()) return null
        val width = bitmaps.minOf { it.width }
        // For example, a width of 200 and a 400×300 picture give 300·200/400 = 150 rows. The Long
        // product avoids Int overflow, and the minimum of one row keeps a very flat picture from
        // disappearing.
        val heights = bitmaps.map { (it.height.toLong() * width / it.width).toInt().coerceAtLeast(1) }
        val result = Bitmap.createBitmap(width, heights.sum(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(options.backgroundColor)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        var top = 0
        bitmaps.forEachIndexed { i, bitmap ->
            canvas.drawBitmap(bitmap, null, Rect(0, top, width, top + heights[i]), paint)
            top += heights[i]
        }
        return result
    }
}
