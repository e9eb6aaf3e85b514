/*
 * Waits three seconds, then backs up the selected files unless the shared cancel flag was set
 * during the wait. The view model's type picks the folder and extension: 1 uses Pictures and jpg,
 * 2 uses Video and mp4, 3 uses Music and mp3. The created files are moved into the hidden space.
 * Finally the dialog closes, and the result message and the clearing of the selection run on the
 * main thread, in that order.
 */
package com.galdador.wjlltaqbf.module.backup

import android.app.Dialog
import com.galdador.wjlltaqbf.data.bean.FileBackup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class BackupSelectedLambda(
    private val isCanceled: Ref.BooleanRef,
    private val fragment: PhotoBackupFragment,
    private val selected: List<FileBackup>,
    private val dialog: Dialog,
) {

    suspend fun invoke() {
        delay(3000)
        if (isCanceled.element) return
        // This stays null when the type is not 1, 2 or 3, and the result message then receives
        // null.
        val final = Ref.ObjectRef<Int?>()
        when (fragment.viewModel.type.value) {
            1 -> final.element = fragment.moveToHiddenSpace(
                fragment.createBackupFiles(
                    selected,
                    "Pictures",
                    "jpg"
                )
            )

            2 -> final.element = fragment.moveToHiddenSpace(
                fragment.createBackupFiles(
                    selected,
                    "Video",
                    "mp4"
                )
            )

            3 -> final.element = fragment.moveToHiddenSpace(
                fragment.createBackupFiles(
                    selected,
                    "Music",
                    "mp3"
                )
            )
        }
        dialog.dismiss()
        withContext(Dispatchers.Main) { BackupResultMessage(final, fragment).message() }
        withContext(Dispatchers.Main) { ClearFileListLambda(fragment).invoke() }
    }
}
