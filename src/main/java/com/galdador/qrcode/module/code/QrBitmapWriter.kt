/*
 * Encodes text as a QR bitmap and saves it as a lossless PNG at filePath, returning true once
 * written. It returns false when encoding throws WriterException or yields no bitmap.
 */
package com.galdador.qrcode.module.code

import android.graphics.Bitmap
import com.google.android.gms.internal.mlkit_vision_common.BarcodeBitmaps
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File

fun writeQrBitmap(content: String, filePath: String): Boolean {
    val hint = HashMap<EncodeHintType?, Any?>()
    // Medium error correction, UTF-8 text and a one-module quiet zone.
    hint[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
    hint[EncodeHintType.CHARACTER_SET] = "utf-8"
    hint[EncodeHintType.MARGIN] = 1
    val bitmap =
        try {
            BarcodeBitmaps.encode(
                content,
                BarcodeFormat.QR_CODE,
                hint
            )
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    bitmap ?: return false
    val file = File(filePath)
    // Any existing file is replaced, and missing parent directories are created. I/O failures here
    // are not caught and reach the caller.
    if (file.exists()) {
        file.delete()
    }
    file.parentFile?.mkdirs()
    file.createNewFile()
    file.outputStream().use { out ->
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            out
        )
    }
    return true
}
