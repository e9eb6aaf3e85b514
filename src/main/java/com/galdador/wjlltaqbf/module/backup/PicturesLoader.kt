package com.galdador.wjlltaqbf.module.backup

/**
 * 加载已备份的图片：应用 Pictures 目录中的文件，最近修改优先；在 IO 线程调用，用 postValue 发布。
 */
internal fun PicturesLoader(viewModel: BackupViewModel) {
    viewModel.imageItems.postValue(viewModel.listFilesWithExtensions("Pictures", setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic")))
}
