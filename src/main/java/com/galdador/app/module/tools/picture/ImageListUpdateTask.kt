/*
 * Replaces the fragment view model's list with the given images in a single assignment.
 */
package com.galdador.app.module.tools.picture

import com.galdador.wjlltaqbf.data.bean.FileBackup

class ImageListUpdateTask(private val fragment: PhotoSelectFragment, private val imageList: List<FileBackup>) {
    suspend fun run() {
        fragment.viewModel.list.value = imageList
    }
}
