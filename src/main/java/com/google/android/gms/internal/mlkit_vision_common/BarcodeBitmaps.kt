/*
 * Has ZXing's MultiFormatWriter build a bit matrix for the content, then paints each set bit black
 * and each clear bit white.
 */
package com.google.android.gms.internal.mlkit_vision_common

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Encodes a barcode into a black-on-white bitmap; throws WriterException when the content can't
 * be encoded.
 */
object BarcodeBitmaps {
    private const val SIZE = 500

    @JvmStatic
    fun encode(content: String, format: BarcodeFormat, hints: Map<EncodeHintType?, *>): Bitmap {
        val matrix = MultiFormatWriter().encode(content, format, SIZE, SIZE, hints)
        val width = matrix.width
        // Index runs row by row: with width 500, index 1001 is x 1, y 2.
        val pixels = IntArray(width * matrix.height) {
            if (matrix.get(it % width, it / width)) Color.BLACK else Color.WHITE
        }
        // The bitmap takes the matrix's own size, which need not be the requested SIZE.
        return Bitmap.createBitmap(pixels, width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
