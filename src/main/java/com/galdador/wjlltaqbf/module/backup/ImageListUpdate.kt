/*
 * Replaces the BackupFragment view model's list with the given images in one assignment.
 * QueryImagesTask calls it on Main.
 */
package com.galdador.wjlltaqbf.module.backup

import com.galdador.wjlltaqbf.data.bean.FileBackup

//协程处理,查询到图片,切换到主线程更新列表UI
class ImageListUpdate(
    private val fragment: BackupFragment,
    private val imageList: List<FileBackup>,
) {
    fun update() {
        fragment.viewModel.list.value = imageList
    }
}
