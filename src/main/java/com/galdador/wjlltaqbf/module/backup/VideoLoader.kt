package com.galdador.wjlltaqbf.module.backup

/**
 * 加载已备份的视频：应用 Video 目录中的文件，最近修改优先；在 IO 线程调用，用 postValue 发布。
 */
internal fun VideoLoader(viewModel: BackupViewModel) {
    viewModel.videoItems.postValue(viewModel.listFilesWithExtensions("Video", setOf("mp4")))
}
