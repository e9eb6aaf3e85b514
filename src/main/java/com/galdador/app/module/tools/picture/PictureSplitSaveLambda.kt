/*
 * Decodes an image from a content URI or a file path, cuts it into a columns-by-lines grid of
 * tiles held in memory, then compresses each into a new file in an app-named folder under DCIM and
 * hands the paths to the media scanner. isActive checks between tiles let a cancelled coroutine
 * stop early, and the finally block clears the activity's processing flag even after the early
 * return.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import app.resource.StringIds
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

internal suspend fun CoroutineScope.splitPicture(
    filePath: String,
    activity: PictureSplitActivity,
    columns: Int,
    lines: Int,
) {
    try {
        val options = BitmapFactory.Options()
        // Tries the string as a URI through the content resolver first; if that throws or yields
        // null, it is decoded as a plain file path.
        val src = runCatching {
            activity.requireContext().contentResolver.openInputStream(Uri.parse(filePath))?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }.getOrNull() ?: BitmapFactory.decodeFile(filePath, options)

        if (src == null) {
            Toasts.show(activity, "\u65e0\u6cd5\u89e3\u7801\u56fe\u7247")
            return
        }

        val width = src.width
        val height = src.height
        // Integer division drops leftover pixels: a 1000-pixel width with 3 columns gives
        // 333-pixel tiles at 0, 333 and 666, leaving the last pixel column out. Zero columns or
        // lines throw ArithmeticException, which the catch turns into a toast.
        val partWidth = width / columns
        val partHeight = height / lines
        val bitmaps = ArrayList<Bitmap>()

        for (y in 0 until lines) {
            // Check for cancellation in outer loop
            if (!this.isActive) break

            for (x in 0 until columns) {
                // Check for cancellation in inner loop
                if (!this.isActive) break

                val offsetX = x * partWidth
                val offsetY = y * partHeight
                val chunkWidth = if (offsetX + partWidth > width) width - offsetX else partWidth
                val chunkHeight = if (offsetY + partHeight > height) height - offsetY else partHeight

                if (chunkWidth > 0 && chunkHeight > 0) {
                    val part = Bitmap.createBitmap(src, offsetX, offsetY, chunkWidth, chunkHeight)
                    // Inserting at the front reverses grid order, so in a 2x2 grid the
                    // bottom-right tile gets index 0 and the top-left tile gets index 3.
                    bitmaps.add(0, part)
                }
            }
        }

        // A path or URI with no recognizable extension yields an empty string, so the output falls
        // back to jpg.
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
            .lowercase(Locale.ROOT)
            .ifEmpty { "jpg" }

        val compressFormat = when {
            extension == "png" -> Bitmap.CompressFormat.PNG
            extension == "webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bitmap.CompressFormat.WEBP_LOSSLESS
            } else {
                @Suppress("DEPRECATION")
                Bitmap.CompressFormat.WEBP
            }

            else -> Bitmap.CompressFormat.JPEG
        }

        val outputDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            activity.getString(StringIds.app_name)
        )

        outputDir.mkdirs()
        val written = ArrayList<String>()
        for ((index, bitmap) in bitmaps.withIndex()) {
            if (!this.isActive) break
            val outputFile = File(outputDir, "${System.currentTimeMillis()}_$index.$extension")
            outputFile.createNewFile()
            FileOutputStream(outputFile).use { outputStream ->
                bitmap.compress(compressFormat, 100, outputStream)
            }
            written.add(outputFile.path)
        }

        MediaScannerConnection.scanFile(activity.requireContext(), written.toTypedArray(), null, null)
        src.recycle()

        if (bitmaps.isNotEmpty()) {
            Toasts.show(activity, "\u56fe\u7247\u5206\u5272\u5b8c\u6210")
        } else {
            Toasts.show(activity, "\u672a\u80fd\u6210\u529f\u5206\u5272\u56fe\u7247")
        }
    } catch (error: Exception) {
        Toasts.show(activity, "\u5904\u7406\u56fe\u7247\u5931\u8d25")
    } finally {
        // postValue is used because this runs on the IO dispatcher, not the main thread.
        activity.viewModel.processing.postValue(false)
    }
}
