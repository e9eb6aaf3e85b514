package com.galdador.wjlltaqbf.module.backup

import com.galdador.wjlltaqbf.data.bean.FileList

internal class SetResultListLambda(
    private val viewModel: BackupViewModel2,
    private val result: List<FileList>,
) {

    fun invoke() {
        // Replaces the whole list; setting value directly requires the main thread.
        viewModel.listImage.value = result
    }
}
