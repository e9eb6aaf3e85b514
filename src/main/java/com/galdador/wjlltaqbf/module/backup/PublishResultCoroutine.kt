/*
 * Replaces viewModel2.list with the result; LoadAudioCoroutine calls it on the main dispatcher.
 */
package com.galdador.wjlltaqbf.module.backup

import com.galdador.wjlltaqbf.data.bean.FileList

internal fun PublishResultCoroutine(viewModel2: PhotoBackupViewModel, result: List<FileList>) {
    viewModel2.list.value = result
}
