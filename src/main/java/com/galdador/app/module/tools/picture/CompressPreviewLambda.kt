/*
 * Turns an image given as a content URI or a file path into a compressed preview file. It reads
 * the image, decodes it to a Bitmap and re-encodes it with the format and quality held in the
 * activity's view model. The result is written to a cache file, and the call returns that file, or
 * null if opening, decoding or compressing fails.
 */
package com.galdador.app.module.tools.picture

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

// 压缩预览文件 IO Block
class CompressPreviewLambda(private val image: String, private val activity: PictureCompressActivity) :
    suspend (CoroutineScope) -> File? {
    override suspend operator fun invoke(scope: CoroutineScope): File? {
        val stream =
            if (image.startsWith("content://") || image.startsWith("content:")) {
                runCatching { activity.requireContext().contentResolver.openInputStream(Uri.parse(image)) }.getOrNull()
            } else {
                runCatching { File(image).inputStream() }.getOrNull()
            } ?: return null
        return stream.use { inputStream ->
            val cacheDir = activity.requireContext().externalCacheDir ?: activity.requireContext().cacheDir
            // The name is fixed, so each preview overwrites the previous one.
            val tempFile = File(cacheDir, "compress_preview")
            tempFile.outputStream().use { outputStream ->
                val compress =
                    BitmapFactory.decodeStream(inputStream)?.compress(
                        CompressFormatHolder.formats[activity.viewModel.format.value!!],
                        activity.viewModel.quality.value!!,
                        outputStream
                    )
                if (compress == true) {
                    tempFile
                } else {
                    null
                }
            }
        }
    }
}
