/*
 * Empties the fragment view model's selection list once a backup finishes.
 */
package com.galdador.wjlltaqbf.module.backup

internal class ClearFileListLambda(
    private val fragment: PhotoBackupFragment,
) {

    fun invoke() {
        fragment.viewModel.selectList.value = emptyList()
    }
}
