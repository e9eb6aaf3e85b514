/*
 * Saves a bitmap as a JPEG into the shared image collection and then reports the outcome on the
 * main thread. execute builds the MediaStore metadata, inserts a row, streams the compressed
 * bitmap into it, and on API 29+ clears the pending flag afterwards. A null URI, a null stream, a
 * failed compress or any exception leaves success false. The result toast runs after the try block
 * either way.
 */
package com.galdador.app.module.tools.picture

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resource.StringIds

class BitmapSaveLambda(private val activity: PictureStitchActivity, private val bitmapToSave: Bitmap) {
    suspend fun execute() {
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond get the same display name.
        val fileName = "${System.currentTimeMillis()}.jpg"
        var success = false
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= 29) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + activity.getString(StringIds.app_name))
                    // Keep the entry hidden until the image data is written
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }
            val resolver = activity.requireContext().contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                // use closes the stream even if compress throws. A null stream skips the block and
                // success stays false.
                resolver.openOutputStream(uri)?.use { stream ->
                    success = bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                }
                // The pending flag is cleared only after a successful compress.
                if (success && Build.VERSION.SDK_INT >= 29) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                }
            }
        } catch (e: Exception) {
            success = false
        }
        // Switches to Main because the toast lambda writes LiveData with setValue.
        withContext(Dispatchers.Main) { SaveResultToastLambda(activity, success).execute() }
    }
}
