package com.galdador.wjlltaqbf.module.backup

/**
 * 加载已备份的音频：应用 Music 目录中的文件，最近修改优先；在 IO 线程调用，用 postValue 发布。
 */
internal fun MusicLoader(viewModel: BackupViewModel) {
    viewModel.audioItems.postValue(viewModel.listFilesWithExtensions("Music", setOf("mp3")))
}
