/*
 * Builds the list of a user's stored files: from the cloud manager when cloud storage is on,
 * otherwise by scanning the user's local directory. Locally, each name is decoded, only images and
 * videos are kept, and each becomes a FileInfo. SpaceViewModel.loadFiles runs this on the IO
 * dispatcher and passes the result to SpaceLambda case 1.
 */
package com.galdador.storage.module.space

import android.util.Base64
import com.hftn.base.util.UserInfoStore
import com.galdador.wjlltaqbf.data.bean.FileInfo
import com.galdador.wjlltaqbf.data.bean.FileType
import util.formatSize
import util.isImage
import util.isVideo
import java.io.File

suspend fun loadFilesBlock(viewModel: SpaceViewModel, userId: String): List<FileInfo> {
    val manager = viewModel.hiddenSpaceManager
    // Cloud results come sorted by name; the local listing is sorted newest first below.
    return if (UserInfoStore.useCloudStorage()) {
        manager.listCloudFiles()
    } else {
        val userDir = manager.getUserDir(userId)
        // A missing directory, or a listing that returns null, gives an empty list instead of an
        // error.
        if (!userDir.exists()) return emptyList()
        val files = userDir.listFiles() ?: return emptyList()
        files.mapNotNull { file ->
            try {
                // Stored file names are the original names in URL-safe Base64
                val decodedName = String(Base64.decode(file.name, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
                // A file whose decoded name is neither an image nor a video is left out of the
                // result.
                val type = when {
                    decodedName.isImage() -> FileType.IMG
                    decodedName.isVideo() -> FileType.VIDEO
                    else -> return@mapNotNull null
                }

                // The suffix is the text after the last dot, or empty with no dot; "a.b.jpg" gives
                // "jpg".
                FileInfo(
                    path = file.absolutePath,
                    type = type,
                    name = decodedName,
                    suffix = decodedName.substringAfterLast('.', ""),
                    size = file.length().formatSize(),
                    length = file.length(),
                    coverUri = file.absolutePath
                )
            } catch (e: Exception) {
                // A name that is not valid Base64 makes decode throw, so only that file is skipped
                // and the rest of the listing survives.
                null
            }
        }.sortedByDescending { File(it.path).lastModified() }
    }
}
