/*
 * Holds the photo-cleanup screen's state: four photo lists (screenshots, blurry, similar, trash)
 * and their summary texts as LiveData, plus total-size and free-space text. A scan starts once at
 * construction, and `scan` can start it again. Each scan runs on the IO dispatcher through
 * `ScanPhotosLambda`, which gets this ViewModel and the finish callback. The companion object
 * holds the pure helpers a scan can use: the MediaStore column list, day start, a 32x32 thumbnail
 * decoder, grayscale sampling, hash bucketing for similar photos and a screenshot name test.
 */
package com.galdador.app.module.first

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdador.wjlltaqbf.R
import com.galdador.wjlltaqbf.data.bean.FilePhoto
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 照片清理首页 ViewModel：在 [Dispatchers.IO] 中扫描图片，
 * 按截图、模糊、相似、回收站四类把结果以 LiveData 暴露给界面。
 */
class PhotoCleanViewModel(val app: Application) : ViewModel() {

    @DrawableRes val screenshotTitleRes: Int = R.drawable.manage_1
    val screenshotTitle: String = "屏幕截图"

    @DrawableRes val blurryTitleRes: Int = R.drawable.manage_2
    val blurryTitle: String = "模糊图片"

    @DrawableRes val similarTitleRes: Int = R.drawable.manage_3
    val similarTitle: String = "相似图片"

    @DrawableRes val trashTitleRes: Int = R.drawable.manage_4
    val trashTitle: String = "回收站"

    // ---- 四类图片的列表及其摘要文本 ----
    val screenshotList = MutableLiveData<List<FilePhoto>>(emptyList())
    val blurryList = MutableLiveData<List<FilePhoto>>(emptyList())
    val similarList = MutableLiveData<List<FilePhoto>>(emptyList())
    val trashList = MutableLiveData<List<FilePhoto>>(emptyList())
    val screenshotSummary = MutableLiveData("")
    val blurrySummary = MutableLiveData("")
    val similarSummary = MutableLiveData("")
    val trashSummary = MutableLiveData("")
    /** 当前正在执行的扫描任务。 */
    private var scanJob: Job? = null
    val totalSizeText = MutableLiveData("0.00")
    private var loaded = false

    val freeSpaceText = MutableLiveData(
        "\u624b\u673a\u5269\u4f59\u7a7a\u95f4\uff0c0.00GB"
    )

    /**
     * Starts the first scan as soon as the ViewModel is created, with a callback that does
     * nothing.
     */
    init {
        if (!loaded) {
            loaded = true
            scan {}
        }
    }

    /** 触发一次后台扫描；多次调用会取消上一次未完成的扫描。 */
    fun scan(onFinished: () -> Unit) {
        // Cancels any earlier scan before keeping the new job, so a later call replaces an
        // unfinished run instead of running beside it; cancellation only takes effect where the
        // running code checks for it.
        scanJob?.cancel()
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            // The scanner publishes its results and calls back on the main thread.
            ScanPhotosLambda(this@PhotoCleanViewModel, onFinished)()
        }
    }

    companion object {

        /** MediaStore 查询所需的列，按系统版本追加相对路径与回收站标记。 */
        @JvmStatic
        fun buildProjection(): Array<String> {
            // The array's length depends on the SDK level: 5 columns below 29, 6 on 29 and 7 from
            // 30 on. Callers must therefore look columns up by name, not by a fixed index.
            val columns = mutableListOf("_id", "_display_name", "datetaken", "date_added", "_size")
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                columns.add("relative_path")
            }
            if (sdk >= 30) {
                columns.add("is_trashed")
            }
            return columns.toTypedArray()
        }

        /** 返回给定时间所在当天零点的时间戳。 */
        @JvmStatic
        fun startOfDay(timeMillis: Long): Long {
            // Uses the default time zone, so 15:42 local time maps to 00:00 local time on the same
            // date.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /** 以较低采样率解码图片，并缩放为 32x32 的缩略图；无法解码时返回 null。 */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun decodeThumbnail(resolver: ContentResolver, uriString: String): Bitmap? {
            val uri = Uri.parse(uriString)
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // The first pass reads only the image size and allocates no pixels. If the stream is
            // null or decoding fails, width is not positive and the method returns null.
            resolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, bounds)
            }
            val width = bounds.outWidth
            if (width <= 0) {
                return null
            }
            val height = bounds.outHeight
            if (height <= 0) {
                return null
            }
            val halfWidth = width / 2
            val halfHeight = height / 2
            var sampleSize = 1
            // Doubles the sample size while both half-dimensions still reach 32. For 4000x3000,
            // the halves are 2000x1500 and the sample goes 1→2→…→32→64, stopping because
            // 2000/64=31.
            while (halfWidth / sampleSize >= 32 && halfHeight / sampleSize >= 32) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize.coerceAtLeast(1)
            // RGB_565 uses 2 bytes per pixel and has no alpha, which is enough for a tiny analysis
            // thumbnail.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val stream = resolver.openInputStream(uri) ?: return null
            val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
            // Scales to exactly 32x32 whatever the aspect ratio, so every thumbnail has the same
            // pixel count.
            return Bitmap.createScaledBitmap(bitmap, 32, 32, true)
        }

        /**
         * 找出相似图片：按哈希高 16 位分桶，同桶内汉明距离不超过 5 的两张图片视为相似。
         */
        @JvmStatic
        internal fun findSimilar(features: ArrayList<ImageFeature>): LinkedHashSet<String> {
            val result = LinkedHashSet<String>()
            val buckets = LinkedHashMap<Int, MutableList<ImageFeature>>()
            for (feature in features) {
                // Only hashes whose top 16 bits are equal get compared. Two hashes that differ in
                // any of those bits are never marked similar, however close the rest is.
                val key = (feature.hash ushr 48 and 0xffffL).toInt()
                val bucket = buckets.getOrPut(key) { ArrayList() }
                for (other in bucket) {
                    // The new feature is tested against earlier bucket members only, because it
                    // joins the bucket after the loop. For example, hashes differing in 3 bits
                    // give bitCount 3 ≤ 5, so both URIs go into the set once, in insertion order.
                    if (java.lang.Long.bitCount(other.hash xor feature.hash) <= 5) {
                        result.add(feature.uri)
                        result.add(other.uri)
                        break
                    }
                }
                bucket.add(feature)
            }
            return result
        }

        /** 根据文件名或路径中的关键字判断是否为截图。 */
        @JvmStatic
        fun isScreenshot(displayName: String?, relativePath: String?): Boolean {
            // A null name or path becomes "", which matches no keyword. Lowercasing with ROOT
            // keeps the result the same on every device locale.
            val name = displayName?.lowercase(Locale.ROOT) ?: ""
            val path = relativePath?.lowercase(Locale.ROOT) ?: ""
            return name.contains("screenshot") || name.contains("screenshots") || name.contains("screen_shot")
                    || name.contains("screen shot") || name.contains("screen capture") || path.contains("screenshot")
                    || path.contains("screenshots") || path.contains("screen_shot") || path.contains("screen shot")
                    || path.contains("screen capture") || name.contains("截屏")
                    || path.contains("截屏") || name.contains("截图") || path.contains("截图")
        }

        /** 取像素数组中指定位置的灰度值。 */
        @JvmStatic
        fun grayAt(row: Int, column: Int, width: Int, pixels: IntArray): Int {
            val pixel = pixels[width * row + column]
            // Converts one ARGB pixel to luma with weights 299/587/114 per thousand. Pixels are
            // row-major, so the index is width*row+column. White (255,255,255) gives 255000/1000 =
            // 255.
            return ((pixel and 0xff) * 114 + ((pixel shr 8 and 0xff) * 587 + (pixel shr 16 and 0xff) * 299)) / 1000
        }
    }
}
