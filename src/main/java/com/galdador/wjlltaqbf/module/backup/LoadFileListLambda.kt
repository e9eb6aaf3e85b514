/*
 * Loads the file list for the view model's type while a loading dialog shows. The list is observed
 * first, so each result reaches BackupUiUpdater. Types 2 and 3 load on an IO coroutine, so only
 * type 1's work falls inside the timed span.
 */
package com.galdador.wjlltaqbf.module.backup

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LoadFileListLambda(
    private val fragment: PhotoBackupFragment,
    private val dialog: Dialog,
) {

    suspend fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.list.observe(
            fragment.viewLifecycleOwner,
            FunctionObserver(0, BackupUiUpdater(fragment, 2))
        )
        val start = System.currentTimeMillis()
        when (fragment.viewModel.type.value) {
            1 -> {
                viewModel.loadFiles()
            }

            2 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { LoadVideosLambda(viewModel).invoke() }
            }

            3 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { LoadAudioCoroutine(viewModel) }
            }
        }
        val end = System.currentTimeMillis()
        // Keep the loading dialog on screen for at least 4 seconds
        if (end - start < 4000) {
            // For example, if the load took 600 ms, this waits a further 3400 ms before
            // dismissing.
            delay(4000 - end + start)
        }
        dialog.dismiss()
    }
}
