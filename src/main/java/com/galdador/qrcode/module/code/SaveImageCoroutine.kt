/*
 * Writes the image at path to the shared media store as a PNG on the IO dispatcher, then shows a
 * toast on the fragment saying whether it worked. Every failure, thrown or not, becomes false
 * instead of an exception.
 */
package com.galdador.qrcode.module.code

import android.graphics.Bitmap
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.galdador.wjlltaqbf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveImageCoroutine(fragment: CodeResultFragment, path: String) {
    val success = withContext(Dispatchers.IO) {
        runCatching {
            val bitmap = fragment.loadBitmap(path) ?: return@withContext false
            val resolver = fragment.requireContext().contentResolver
            // The millisecond timestamp gives each save its own file name of the form
            // qrcode_<millis>.png.
            val name = "qrcode_${System.currentTimeMillis()}.png"
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // On Android 10 and later the file goes under DCIM in a folder named after the
                // app, and it stays pending, hidden from other apps, until it has been written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        "${Environment.DIRECTORY_DCIM}/${fragment.getString(R.string.app_name)}"
                    )
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }
            // A null from insert, a null stream, a null bitmap or a failed write each end the save
            // with false.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@withContext false
            // use closes the stream after compress, whose boolean tells whether the PNG was
            // written.
            val written = resolver.openOutputStream(uri)?.use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            } ?: return@withContext false
            if (!written) return@withContext false
            // Publish the entry once the image data has been written
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing first makes the update change only IS_PENDING.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            true
        }.getOrElse { false }
    }
    Toasts.show(fragment, if (success) "图片已保存到相册" else "图片保存失败")
}
