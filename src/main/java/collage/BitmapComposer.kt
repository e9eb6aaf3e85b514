package collage

import android.graphics.Bitmap
import com.galdador.app.module.tools.picture.ModuleBase

/**
 * Lays several pictures out on one new bitmap; null when there is nothing to lay out.
 */
interface BitmapComposer {
    fun compose(bitmaps: List<Bitmap>, mode: ModuleBase, options: ComposeOptions): Bitmap?
}
