package com.galdador.wjlltaqbf.module.backup

import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries video media on the caller's dispatcher and switches to Main only to publish the list.
 */
internal class LoadVideosLambda(private val viewModel: PhotoBackupViewModel) {

    suspend fun invoke() {
        val fileList = viewModel.queryVideoFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        withContext(Dispatchers.Main) { SetResultListLambda(viewModel, fileList).invoke() }
    }
}
