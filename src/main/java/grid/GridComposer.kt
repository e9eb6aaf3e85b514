/*
 * Draws several pictures into one grid bitmap on the options' background colour. compose sizes
 * every cell to the smallest side among all pictures, capped at MAX_CELL. It then crops each
 * picture to its centre square and scales it into its cell, filling rows left to right. Pictures
 * beyond columns × rows are left out.
 */
package grid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import collage.BitmapComposer
import collage.ComposeOptions
import com.galdador.app.module.tools.picture.GridSpec
import com.galdador.app.module.tools.picture.ModuleBase
import kotlin.math.min

/**
 * A grid of square cells, [spacing] pixels apart: the mode's columns (3 for any other mode), and
 * its rows, or as many as the pictures fill. Each picture is cropped to its centre square.
 */
class GridComposer(private val spacing: Int) : BitmapComposer {
    override fun compose(bitmaps: List<Bitmap>, mode: ModuleBase, options: ComposeOptions): Bitmap? {
        if (bitmaps.isEmpty()) return null
        val columns = (mode as? GridSpec)?.columns ?: 3
        // A GridSpec gives its own rows; otherwise the count rounds up. For example, 4 pictures in
        // 3 columns give (4 + 2) / 3 = 2 rows, and the two spare cells stay background.
        val rows = (mode as? GridSpec)?.rows ?: ((bitmaps.size + columns - 1) / columns)
        val cell = min(MAX_CELL, bitmaps.minOf { min(it.width, it.height) })
        // Spacing also runs around the outer edge. For example, 2 columns of 24-pixel cells 9
        // apart give 2 × 24 + 3 × 9 = 75 pixels.
        val result = Bitmap.createBitmap(
            columns * cell + (columns + 1) * spacing,
            rows * cell + (rows + 1) * spacing,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawColor(options.backgroundColor)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        bitmaps.take(columns * rows).forEachIndexed { i, bitmap ->
            val side = min(bitmap.width, bitmap.height)
            val left = (bitmap.width - side) / 2
            val top = (bitmap.height - side) / 2
            val x = spacing + (i % columns) * (cell + spacing)
            val y = spacing + (i / columns) * (cell + spacing)
            canvas.drawBitmap(bitmap, Rect(left, top, left + side, top + side), Rect(x, y, x + cell, y + cell), paint)
        }
        return result
    }

    private companion object {
        const val MAX_CELL = 1080
    }
}
