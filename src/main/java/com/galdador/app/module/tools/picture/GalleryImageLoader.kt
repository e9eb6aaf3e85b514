/*
 * Queries MediaStore for every external image ID, newest first, and turns each ID into a content
 * URI wrapped in FileBackup. It then hands the whole list to ImageListUpdateTask on the main
 * thread.
 */
package com.galdador.app.module.tools.picture

import android.content.ContentUris
import android.provider.MediaStore
import com.galdador.wjlltaqbf.data.bean.FileBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryImageLoader(private val fragment: PhotoSelectFragment) {

    suspend fun load() {
        val imageList = mutableListOf<FileBackup>()
        // Only the ID column is read, because the content URI is rebuilt from the ID.
        val projection = arrayOf(MediaStore.Images.Media._ID)

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A null cursor skips the loop, so an empty list is still delivered.
        fragment.requireContext().contentResolver.query(
            collection,
            projection, null, null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnIndex)
                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                imageList.add(FileBackup(contentUri.toString()))
            }
        }
        // ImageListUpdateTask runs on Main whatever dispatcher load was called from.
        withContext(Dispatchers.Main) {
            ImageListUpdateTask(fragment, imageList).run()
        }
    }
}
