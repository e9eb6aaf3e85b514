/*
 * Decodes each listed image in two BitmapFactory passes, first reading bounds and then pixels at a
 * power-of-two sample size, and hands the bitmaps to the view model on the main thread. Failed
 * images are logged and skipped.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapDecodeTask(private val viewModel: PictureCompressViewModel, private val paths: List<String>) {
    suspend fun run() {
        val bitmaps = mutableListOf<Bitmap>()

        paths.forEach { path ->
            try {
                // 先只读取图片尺寸
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                viewModel.decodeBitmap(path, options)

                val h = options.outHeight
                val w = options.outWidth
                // 超过 1280 时按 2 的幂缩小采样，直到一半尺寸低于 1280
                val inSampleSize = if (h > 1280 || w > 1280) {
                    var s = 1
                    // Doubling continues only while both sides stay at least 1280 after halving.
                    // For example, 5000x3000 gives s=2 (2500x1500), while 4000x1000 keeps s=1.
                    while ((h / (s * 2)) >= 1280 && (w / (s * 2)) >= 1280) {
                        s *= 2
                    }
                    s
                } else {
                    1
                }

                options.apply {
                    this.inSampleSize = inSampleSize
                    inJustDecodeBounds = false
                }

                val bitmap = viewModel.decodeBitmap(path, options)

                if (bitmap != null) {
                    bitmaps.add(bitmap)
                } else {
                    Log.e("ViewModel", "无法解码图片: $path (可能采样后过小或文件损坏)")
                }
            } catch (e: Exception) {
                Log.e("ViewModel", "解码图片失败: $path", e)
            } catch (e: OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch before
                // the loop moves on.
                Log.e("ViewModel", "解码图片内存不足: $path", e)
            }
        }

        // This runs once after every path, so an empty list is delivered when all decodes fail.
        withContext(Dispatchers.Main) {
            viewModel.bitmapsLoad(bitmaps)
        }
    }
}
