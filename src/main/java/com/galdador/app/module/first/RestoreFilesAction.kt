/*
 * Takes files out of the system trash by setting IS_TRASHED to 0 on each file's path parsed as a
 * content URI, then updates the detail screen and reports the change. Only Android R and later run
 * the update; below that nothing changes and the failure message shows.
 */
package com.galdador.app.module.first

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.galdador.wjlltaqbf.data.bean.FileBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RestoreFilesAction {
    suspend operator fun invoke(fragment: PhotoDetailFragment, files: List<FileBackup>) {
        var successCount = 0
        val done = ArrayList<FileBackup>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val values = ContentValues().apply {
                put(MediaStore.Files.FileColumns.IS_TRASHED, 0)
            }

            files.forEach {
                // Each file is tried on its own and any exception is swallowed, so one bad path
                // does not stop the rest; only rows > 0 counts as restored.
                try {
                    val uri = it.path.toUri()
                    val rows = fragment.requireContext().contentResolver.update(uri, values, null, null)
                    if (rows > 0) { successCount++; done.add(it) }
                } catch (_: Throwable) {
                    // Ignore
                }
            }
        }

        // The loop runs on the caller's dispatcher, while list removal, the message and both
        // results are set on Main. Example: 5 files with 2 failing restores and removes 3.
        withContext(Dispatchers.Main) {
            if (successCount > 0) {
                // Only the restored files leave the list.
                PhotoDetailFragment.removeSelectedFiles(fragment, done)
                Toasts.show(fragment, "已恢复" + successCount + "项")
                fragment.parentFragmentManager.setFragmentResult("photo_changed", bundleOf("changed" to true))
                // The overview is in another activity: the result goes back to it as well.
                fragment.requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(bundleOf("changed" to true)))
            } else {
                Toasts.show(fragment, "恢复失败")
            }
        }
    }
}
