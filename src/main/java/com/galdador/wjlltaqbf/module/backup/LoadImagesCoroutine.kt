/*
 * Loads image files via viewModel2.queryVideoFiles with the Images collection URI, then runs
 * SetResultListLambda on the main dispatcher.
 */
package com.galdador.wjlltaqbf.module.backup

import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadImagesCoroutine(viewModel2: PhotoBackupViewModel) {
    val fileList = viewModel2.queryVideoFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    withContext(Dispatchers.Main) {
        SetResultListLambda(viewModel2, fileList).invoke()
    }
}
