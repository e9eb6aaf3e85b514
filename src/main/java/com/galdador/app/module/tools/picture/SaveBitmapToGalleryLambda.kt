/*
 * Saves a Bitmap to the shared image collection as a JPEG at quality 95 and returns whether this
 * succeeded. On Android Q and above the image goes under DCIM/<app name> and is kept pending until
 * it is fully written. Any exception is caught and turned into false, so callers only see the
 * Boolean.
 */
package com.galdador.app.module.tools.picture

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import app.resource.StringIds

// 保存 Bitmap 到相册 IO Block
class SaveBitmapToGalleryLambda(
    private val fragment: PictureWatermarkFragment,
    private val displayName: String,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Boolean {
    override suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/${fragment.getString(StringIds.app_name)}")
                // IS_PENDING=1 keeps the entry hidden from other apps while its bytes are still
                // being written.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            fragment.requireContext().contentResolver.run {
                val contentUri =
                    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: throw Exception("无法创建图片文件")
                val compressed = openOutputStream(contentUri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                } ?: throw Exception("无法打开输出流")
                if (!compressed) throw Exception("图片写入失败")
                // 写入完成后取消待定状态
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // Clearing the values means the update changes only IS_PENDING and leaves the
                    // name, type and path alone.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    update(contentUri, values, null, null)
                }
            }
            true
        } catch (e: Throwable) {
            false
        }
    }
}
