package com.galdador.storage.module.space

import com.galdador.wjlltaqbf.data.bean.FileInfo

/**
 * Suspends until hiddenSpaceManager deletes the given files, so it must be called from a coroutine.
 */
suspend fun deleteFilesLambda(fragment: SpaceFragment, it: List<FileInfo>) =
    fragment.spaceViewModel.hiddenSpaceManager.deleteFiles(it)
