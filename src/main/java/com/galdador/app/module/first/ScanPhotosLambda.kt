/*
 * Scans the device's image media store once and sorts photos into trashed, screenshot, blurry and
 * similar sets, then publishes them with storage totals to the view model. A single cursor pass
 * classifies rows by trash flag and screenshot test, and keeps up to 220 other rows as candidates.
 * Each candidate's thumbnail is decoded to compute a Laplacian blur variance and a 64-bit average
 * hash. The lowest 30% by blur become the blurry set, and only the rest go to similarity grouping.
 * Any failure in that stage yields four empty lists, while total size and free space are computed
 * separately afterwards and assigned with the lists on the main dispatcher before onFinished is
 * called.
 */
package com.galdador.app.module.first

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.provider.MediaStore
import com.galdador.wjlltaqbf.data.bean.FilePhoto
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * invoke does the cursor reads and bitmap decoding on whatever dispatcher it is called from; only
 * the final publication switches to Main.
 */
internal class ScanPhotosLambda(
    private val viewModel: PhotoCleanViewModel,
    private val onFinished: () -> Unit
) {

    suspend operator fun invoke() {
        // Any exception inside this block discards the partial lists and falls back to the empty
        // ScanResult below.
        val computeResult = runCatching {
            val resolver = viewModel.app.contentResolver
            val screenshots = ArrayList<FilePhoto>()
            val blurs = ArrayList<FilePhoto>()
            val similars = ArrayList<FilePhoto>()
            val trashed = ArrayList<FilePhoto>()
            val candidates = ArrayList<Candidate>()

            val projection = PhotoCleanViewModel.buildProjection()
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val order = "datetaken DESC, date_added DESC"
            // The sort order and the inclusion of trashed items are only passed on Android R and
            // up; below that args is null, so neither is requested here.
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, order)
                putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_INCLUDE)
            } else null

            com.kwad.sdk.core.download.b.MediaQuery.query(resolver, collection, projection, args)?.use { cursor ->
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val pathIndex = cursor
                    .getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
                val takenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
                val addedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                val trashedIndex = cursor.getColumnIndex(MediaStore.Images.Media.IS_TRASHED)
                val sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)

                // At most 2000 rows are read
                var processed = 0
                // The limit counts every row read, including ones later skipped for having no
                // date, so fewer than 2000 photos may be classified.
                while (cursor.moveToNext() && processed < 2000) {
                    processed++
                    val id = cursor.getLong(idIndex)
                    val contentUri = ContentUris.withAppendedId(collection, id).toString()
                    val displayName = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                    val relativePath = if (pathIndex >= 0) cursor.getString(pathIndex) else null
                    val takenMillis = if (takenIndex >= 0) cursor.getLong(takenIndex) else 0L
                    // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, hence the
                    // scaling; for example, 1000 s becomes 1000000 ms.
                    val addedMillis = if (addedIndex >= 0) cursor.getLong(addedIndex) * 1000L else 0L
                    // A positive taken time wins; rows with neither a taken nor an added time are
                    // dropped.
                    val dateMillis = if (takenMillis > 0L) takenMillis else addedMillis
                    if (dateMillis <= 0L) continue
                    val dateDay = PhotoCleanViewModel.startOfDay(dateMillis)
                    val sizeBytes = if (sizeIndex >= 0) cursor.getLong(sizeIndex) else 0L
                    // Only the exact value 1 counts as trashed.
                    val isTrashed = trashedIndex >= 0 && cursor.getInt(trashedIndex) == 1

                    // Order matters: a trashed screenshot lands only in trashed, and the candidate
                    // cap applies only to rows that are neither trashed nor screenshots.
                    when {
                        isTrashed -> trashed.add(FilePhoto(dateDay, contentUri, sizeBytes))
                        PhotoCleanViewModel.isScreenshot(displayName, relativePath) -> screenshots.add(
                            FilePhoto(dateDay, contentUri, sizeBytes)
                        )
                        else -> if (candidates.size < 220) {
                            candidates.add(Candidate(contentUri, dateMillis, sizeBytes))
                        }
                    }
                }
            }

            // mapNotNull drops each candidate whose bitmap is null or throws, so features can be
            // shorter than candidates.
            val features = candidates.mapNotNull { candidate ->
                // An unreadable image is skipped like an undecodable one.
                val bitmap = runCatching { PhotoCleanViewModel.decodeThumbnail(resolver, candidate.uri) }
                    .getOrNull() ?: return@mapNotNull null

                // Variance of the Laplacian; low values mean a blurry image
                val width = bitmap.width
                val height = bitmap.height
                // The whole bitmap is copied row-major with stride width, and grayAt is given that
                // same width to index it.
                val pixels = IntArray(width * height)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                var count = 0
                var sum = 0.0
                var sumSquares = 0.0
                // Border pixels are skipped so that all four neighbours exist; a bitmap less than
                // 3 pixels wide or high yields count 0.
                for (y in 1 until height - 1) {
                    for (x in 1 until width - 1) {
                        val center = PhotoCleanViewModel.grayAt(width, x, y, pixels)
                        val left = PhotoCleanViewModel.grayAt(width, x - 1, y, pixels)
                        val right = PhotoCleanViewModel.grayAt(width, x + 1, y, pixels)
                        val top = PhotoCleanViewModel.grayAt(width, x, y - 1, pixels)
                        val bottom = PhotoCleanViewModel.grayAt(width, x, y + 1, pixels)
                        // This is the 4-neighbour Laplacian; for example, neighbours all 100 and
                        // centre 120 give 400 - 480 = -80.
                        val laplacian = (bottom + top + right + left - center * 4).toDouble()
                        sum += laplacian
                        sumSquares += laplacian * laplacian
                        count++
                    }
                }
                // An image with no interior pixels gets 0.0, which ranks it with the lowest
                // variances and so with the blurred set.
                val blur = if (count == 0) {
                    0.0
                } else {
                    val mean = sum / count
                    // Variance is computed as mean of squares minus squared mean; for example,
                    // Laplacians 2 and -2 give mean 0 and variance 4.
                    sumSquares / count - mean * mean
                }

                // 64-bit average hash of an 8x8 grayscale copy
                val small = Bitmap.createScaledBitmap(bitmap, 8, 8, true)
                val smallWidth = small.width
                val smallHeight = small.height
                val smallSize = smallWidth * smallHeight
                val smallPixels = IntArray(smallSize)
                small.getPixels(smallPixels, 0, smallWidth, 0, 0, smallWidth, smallHeight)
                val grays = IntArray(smallSize)
                var total = 0L
                for (i in 0 until smallSize) {
                    val color = smallPixels[i]
                    // Integer luma uses weights of 299, 587 and 114 per mille for red, green and
                    // blue; for example, white 0xFFFFFFFF gives 255000 / 1000 = 255.
                    grays[i] = ((color and 0xff) * 114 +
                        (((color shr 8) and 0xff) * 587 + ((color shr 16) and 0xff) * 299)) / 1000
                    total += grays[i]
                }
                // Integer division floors the mean; for example, a total of 8000 over 64 pixels
                // gives 125.
                val average = (total / smallSize).toInt()
                var hash = 0L
                for (i in 0 until smallSize) {
                    // Bit i is set when pixel i is at or above the mean, so images with a similar
                    // brightness layout share most bits.
                    if (grays[i] >= average) {
                        hash = hash or (1L shl i)
                    }
                }

                ImageFeature(candidate.uri, candidate.dateMillis, candidate.sizeBytes, blur, hash)
            }

            if (features.isNotEmpty()) {
                val blurValues = features.map { it.blurVariance }.sorted()
                // The cutoff is the value at the 30% position; for example, 10 features give index
                // 3, so at least the four lowest variances (more on ties) count as blurred. A
                // single feature gets index 0, is always blurred, and leaves nothing to compare.
                val pivotIndex = (blurValues.size * 0.3).toInt()
                    .coerceAtMost(blurValues.lastIndex)
                val cutoff = blurValues[pivotIndex]
                val blurredFeatures = features.filter { it.blurVariance <= cutoff }
                val sharpFeatures = features.filter { it.blurVariance > cutoff }

                blurredFeatures.forEach { feature ->
                    blurs.add(
                        FilePhoto(
                            PhotoCleanViewModel.startOfDay(feature.dateMillis),
                            feature.uri,
                            feature.sizeBytes
                        )
                    )
                }

                // findSimilar returns uris, which are mapped back to features here; uris missing
                // from the map are dropped, and findSimilar receives a copy of the list.
                val featureMap = sharpFeatures.associateBy { it.uri }
                val similarGroup = PhotoCleanViewModel.findSimilar(ArrayList(sharpFeatures))
                similarGroup.forEach { uri ->
                    featureMap[uri]?.let { feature ->
                        similars.add(
                            FilePhoto(
                                PhotoCleanViewModel.startOfDay(feature.dateMillis),
                                feature.uri,
                                feature.sizeBytes
                            )
                        )
                    }
                }
            }

            // Each list is sorted newest day first; the blurred set is stored in sharpPhotos and
            // later published to blurryList.
            ScanResult(
                albumPhotos = screenshots.sortedByDescending { it.date },
                sharpPhotos = blurs.sortedByDescending { it.date },
                similarPhotos = similars.sortedByDescending { it.date },
                trashedPhotos = trashed.sortedByDescending { it.date }
            )
        }.getOrDefault(
            ScanResult(emptyList(), emptyList(), emptyList(), emptyList())
        )
        // This second query runs outside the guarded block, so a failure here reaches the caller.
        // It reads every image row without the 2000-row limit and clamps negative sizes to 0; a
        // null cursor gives 0.
        val totalImageSizeBytes = viewModel.app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.SIZE),
            null,
            null,
            null
        )?.use { cursor ->
            var sum = 0L
            val sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
            while (cursor.moveToNext()) {
                if (sizeIndex >= 0) {
                    sum += cursor.getLong(sizeIndex).coerceAtLeast(0L)
                }
            }
            sum
        } ?: 0L
        // For example, 1572864 bytes / 1048576 = 1.5, which is formatted as 1.50.
        val totalSizeMb = totalImageSizeBytes / (1024.0 * 1024.0)
        val totalSizeText = String.format(Locale.CHINA, "%.2f", totalSizeMb)
        // This is the free space of the partition holding the app's internal files directory.
        val availableSizeBytes = StatFs(
            viewModel.app.filesDir.absolutePath
        ).availableBytes.coerceAtLeast(0L)
        // Every view-model field is written on the main dispatcher, and onFinished runs only after
        // all of them are set.
        withContext(Dispatchers.Main) {
            viewModel.screenshotList.value = computeResult.albumPhotos
            viewModel.blurryList.value = computeResult.sharpPhotos
            viewModel.similarList.value = computeResult.similarPhotos
            viewModel.trashList.value = computeResult.trashedPhotos
            viewModel.totalSizeText.value = totalSizeText
            // For example, 5368709120 available bytes give 5.00, which is appended after a fixed
            // label.
            val freeGb = availableSizeBytes / (1024.0 * 1024.0 * 1024.0)
            viewModel.freeSpaceText.value =
                "手机剩余空间，" + String.format(Locale.CHINA, "%.2f", freeGb) + "GB"
            onFinished()
        }
    }
}
