/*
 * Reads every image id from the external MediaStore images collection, newest DATE_ADDED first.
 * Each id becomes a content URI string wrapped in a FileBackup, and the finished list goes to
 * ImageListUpdate on the main dispatcher.
 */
package com.galdador.wjlltaqbf.module.backup

import android.content.ContentUris
import android.provider.MediaStore
import com.galdador.wjlltaqbf.data.bean.FileBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//协程查询所有相册中的图片
class QueryImagesTask(private val fragment: BackupFragment) {
    /**
     * The query runs on the caller's dispatcher; only the list update switches to Main.
     */
    suspend fun run() {
        val imageList = mutableListOf<FileBackup>()
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // If query returns null, the block is skipped and the update still runs with an empty
        // list.
        fragment.requireContext().contentResolver.query(
            collection,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // For example, id 57 gives the collection URI with "/57" appended.
                val uri = ContentUris.withAppendedId(collection, id)
                imageList.add(FileBackup(uri.toString()))
            }
        }
        withContext(Dispatchers.Main) {
            ImageListUpdate(fragment,imageList).update()
        }
    }
}
