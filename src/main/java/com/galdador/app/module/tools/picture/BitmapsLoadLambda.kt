/*
 * Stores the loaded bitmaps, then starts compression; an empty list instead ends processing and
 * clears the single result.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap

internal fun PictureCompressViewModel.bitmapsLoad(bitmaps: List<Bitmap>) {
    resultBitmaps.value = bitmaps
    if (bitmaps.isNotEmpty()) {
        startCompression()
    } else {
        processing.value = false
        this.resultBitmap.value = null
    }
}
