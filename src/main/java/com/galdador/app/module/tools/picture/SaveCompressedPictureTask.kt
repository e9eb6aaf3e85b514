/*
 * Compresses the view model's current image through the activity. On success it copies the preview
 * file into a DCIM subfolder named after the app and asks the media scanner to index the copy. A
 * failed compression and a failed copy each show their own toast.
 */
package com.galdador.app.module.tools.picture

import android.media.MediaScannerConnection
import android.os.Environment
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.galdador.wjlltaqbf.R
import java.io.File
import java.util.Locale

class SaveCompressedPictureTask internal constructor(private val activity: PictureCompressActivity) {
    suspend fun run() {
        val inputFilePath = activity.viewModel.image.value

        // image must be set. The !! throws here, outside runCatching, so nothing below catches
        // it.
        val result =
            activity.compressPicture(inputFilePath!!)

        if (result) {
            // The folder is not created here; copyTo creates missing parent directories.
            val restoreDirectory = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                activity.getString(R.string.app_name)
            )
            runCatching {
                val value = CompressFormatList.formats[activity.viewModel.format.value!!]
                // The extension is the format value's text up to the first underscore, lowercased;
                // for example, a value printing as PNG_LOSSLESS gives png.
                val ext = value.toString().substringBefore("_").lowercase(Locale.getDefault())
                // The millisecond timestamp names the file. copyTo with overwrite false throws if
                // that name already exists, and the failure branch then shows its toast.
                val newRestoreFile = File(
                    restoreDirectory,
                    System.currentTimeMillis().toString() + "." + ext
                )
                (activity.viewModel.previewFile.value!!).copyTo(newRestoreFile, false)
            }.onSuccess {
                // 通知相册刷新
                MediaScannerConnection.scanFile(activity.requireContext(), arrayOf(it.path),null,null)
                Toasts.show(activity, "保存到相册成功")
            }.onFailure {
                it.printStackTrace()
                Toasts.show(activity, "保存到相册失败")
            }
        } else {
            Toasts.show(activity, "压缩失败")
        }
    }
}
