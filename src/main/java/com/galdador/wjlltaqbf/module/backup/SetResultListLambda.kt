/*
 * Publishes a finished file list to the view model, and setting value directly requires the main
 * thread.
 */
package com.galdador.wjlltaqbf.module.backup

import com.galdador.wjlltaqbf.data.bean.FileList

internal class SetResultListLambda(
    private val viewModel: PhotoBackupViewModel,
    private val result: List<FileList>,
) {

    fun invoke() {
        viewModel.list.value = result
    }
}
