/*
 * Takes the given files out of the detail screen. For type 4 it deletes them through
 * ContentResolver.delete on any Android version; for other types it sets IS_TRASHED to 1, which
 * runs only on Android R and later. Files that succeed are collected, removed from the list on
 * Main, and the change is reported to the parent fragment manager and the activity.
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

object TrashFilesAction {
    suspend operator fun invoke(fragment: PhotoDetailFragment, files: List<FileBackup>) {
        var successCount = 0
        val done = ArrayList<FileBackup>()

        // type is read here and again when choosing the messages; a null type counts as not 4 and
        // takes the trash branch.
        if (fragment.viewModel.type.value != 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val values = ContentValues().apply {
                    put(MediaStore.Files.FileColumns.IS_TRASHED, 1)
                }

                // Below Android R this loop is skipped, so successCount stays 0 and the failure
                // message shows.
                files.forEach {
                    try {
                        val uri = it.path.toUri()
                        val rows = fragment.requireContext().contentResolver.update(uri, values, null, null)
                        if (rows > 0) { successCount++; done.add(it) }
                    } catch (_: Throwable) {
                        // Ignore
                    }
                }
            }
        } else {
            // 永久删除
            files.forEach {
                try {
                    val uri = it.path.toUri()
                    // A failing or throwing file is skipped without stopping the loop; only rows >
                    // 0 counts as deleted.
                    val rows = fragment.requireContext().contentResolver.delete(uri, null, null)
                    if (rows > 0) { successCount++; done.add(it) }
                } catch (_: Throwable) {
                    // Ignore
                }
            }
        }

        withContext(Dispatchers.Main) {
            if (successCount > 0) {
                // Only the files that were changed leave the list, e.g. 3 of 5 trashed removes
                // those 3.
                PhotoDetailFragment.removeSelectedFiles(fragment, done)
                val actionName = if (fragment.viewModel.type.value == 4) "已永久删除" else "已移入回收站"
                Toasts.show(fragment, actionName + successCount + "项")
                fragment.parentFragmentManager.setFragmentResult("photo_changed", bundleOf("changed" to true))
                // The overview is in another activity: the result goes back to it as well.
                fragment.requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(bundleOf("changed" to true)))
            } else {
                val errorMsg = if (fragment.viewModel.type.value == 4) "永久删除失败" else "移入回收站失败"
                Toasts.show(fragment, errorMsg)
            }
        }
    }
}
