package com.galdador.storage.module.space

import com.galdador.wjlltaqbf.data.bean.FileInfo

/**
 * Suspends while hiddenSpaceManager.removeFiles runs on the given files with true passed.
 */
suspend fun exportFilesLambda(
    fragment: SpaceFragment, it: List<FileInfo>
) = fragment.spaceViewModel.hiddenSpaceManager.removeFiles(it, true)
