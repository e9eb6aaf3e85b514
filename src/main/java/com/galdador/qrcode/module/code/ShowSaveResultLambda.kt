/*
 * Saves the image at imagePath as a PNG into the shared image collection through MediaStore,
 * working on the IO dispatcher. Afterwards it shows one toast for success and another for failure.
 * A missing bitmap, a failed insert, a missing stream, a failed compress or any thrown exception
 * all yield false.
 */
package com.galdador.qrcode.module.code

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.resource.StringIds
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowSaveResultLambda(
    private val fragment: CodeLookFragment,
    private val imagePath: String
) {
    suspend operator fun invoke() {
        val success = withContext(Dispatchers.IO) {
            runCatching {
                // Each early return leaves withContext with false directly, skipping the rest of
                // the save.
                val bitmap = fragment.loadBitmap(imagePath) ?: return@withContext false
                val resolver = fragment.requireContext().contentResolver
                val fileName = "qrcode_${System.currentTimeMillis()}.png"
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val appName = fragment.getString(StringIds.app_name)
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            "${Environment.DIRECTORY_DCIM}/$appName"
                        )
                        // On Q and later the new row stays pending, hidden from other apps, until
                        // the update after writing clears the flag.
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }
                }
                val uri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                ) ?: return@withContext false
                val written = resolver.openOutputStream(uri)?.use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                } ?: return@withContext false
                if (!written) return@withContext false
                // This is reached only after compress reported success, and it makes the finished
                // image visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }
                true
            }.getOrElse { false }
        }
        // The toast runs back on the caller's context after the IO work has ended.
        if (success) Toasts.show(fragment, "图片已保存到相册") else Toasts.show(fragment, "图片保存失败")
    }
}
