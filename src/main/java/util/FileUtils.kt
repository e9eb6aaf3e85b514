/*
 * Classifies file names as image or video by the text after the last dot, ignoring case. It
 * formats byte counts in binary 1024 steps with up to two decimals. The String and Long extensions
 * at the end forward to the same functions.
 */
package util

import java.text.DecimalFormat

/**
 * File-name kinds and byte sizes for the space and transfer screens: sizes read "512B", "1.5KB",
 * "50MB", "1.25GB".
 */
object FileUtils {
    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts")

    /**
     * A name without a dot yields an empty extension, which matches neither set; "IMG.JPG"
     * lowercases to "jpg".
     */
    private fun extension(name: String) = name.substringAfterLast('.', "").lowercase()

    @JvmStatic
    fun isImage(name: String) = extension(name) in IMAGE_EXTENSIONS

    @JvmStatic
    fun isVideo(name: String) = extension(name) in VIDEO_EXTENSIONS

    @JvmStatic
    fun formatSize(size: Long): String {
        // "#.##" drops trailing zeros: 1536 bytes give "1.5KB" and 52428800 bytes give "50MB".
        val format = DecimalFormat("#.##")
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> format.format(size / 1024.0) + "KB"
            // 1024 * 1024 * 1024 is 1073741824, which still fits in Int, so the bound does not
            // overflow before being compared with the Long size.
            size < 1024 * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + "MB"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }
}

fun String.isImage() = FileUtils.isImage(this)

fun String.isVideo() = FileUtils.isVideo(this)

fun Long.formatSize() = FileUtils.formatSize(this)
