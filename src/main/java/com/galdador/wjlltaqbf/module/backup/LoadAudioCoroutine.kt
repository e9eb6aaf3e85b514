/*
 * Queries MediaStore's external audio collection and groups the rows into FileList entries, one
 * per calendar day. Each row becomes a FileBackup holding its content URI, display name, duration
 * and a time in milliseconds, and it is added to its day's list. Meanwhile groupLatest records the
 * newest time per day, and that map orders the groups. Any exception yields an empty list, and the
 * result always reaches PublishResultCoroutine on the main dispatcher.
 */
package com.galdador.wjlltaqbf.module.backup

import android.content.ContentUris
import android.provider.MediaStore
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadAudioCoroutine(viewModel2: PhotoBackupViewModel) {
    val resultList =
        try {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DATE_ADDED
            )
            // The day key uses Locale.CHINA and the default time zone, so rows group by local
            // calendar day.
            val fmt = java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA)
            // 按日期分组，组内日期降序
            val groups = LinkedHashMap<String, MutableList<FileBackup>>() // key: "yyyy年MM月dd日"
            val groupLatest = LinkedHashMap<String, Long>() // key -> max timeMillis in group

            // A null cursor leaves both maps empty, which gives an empty result. A missing _ID
            // column makes getColumnIndexOrThrow throw, and the outer catch also turns that into
            // an empty list.
            viewModel2.application
                .contentResolver
                .query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Audio.Media.DATE_MODIFIED + " DESC, " +
                            MediaStore.Audio.Media.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    // getColumnIndex returns -1 for an absent column, and the checks below then
                    // fall back to an empty name or to zero.
                    val nameCol = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                    val durCol = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    val modCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                    val addCol = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idCol)
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            id
                        ).toString()
                        val name = if (nameCol >= 0) cursor.getString(nameCol) ?: "" else ""
                        val durationMs = if (durCol >= 0) cursor.getLong(durCol) else 0L
                        val modifiedSec = if (modCol >= 0) cursor.getLong(modCol) else 0L
                        val addedSec = if (addCol >= 0) cursor.getLong(addCol) else 0L
                        // Modified seconds win and added seconds are the fallback: modifiedSec 0
                        // and addedSec 5 give 5000 ms, and a row with both zero is skipped.
                        val timeMillis = when {
                            modifiedSec > 0 -> modifiedSec * 1000L
                            else -> {
                                if (addedSec > 0) addedSec * 1000L else 0L
                            }
                        }
                        if (timeMillis > 0L) {
                            val dateStr = fmt.format(java.util.Date(timeMillis))
                            val list = groups.getOrPut(dateStr) { mutableListOf() }
                            list.add(FileBackup(uri, name, durationMs, timeMillis))
                            // Rows arrive newest-modified first, but a row using its added time
                            // can be later than earlier rows of its day, so the maximum is kept
                            // explicitly.
                            val prev = groupLatest[dateStr]
                            if (prev == null || timeMillis > prev) groupLatest[dateStr] = timeMillis
                        }
                    }
                }

            // 按各组最新时间排序分组的键
            val orderedKeys = groupLatest.keys.sortedWith(ValueComparator(groupLatest, 1))
            orderedKeys.map { dateStr ->
                FileList(
                    dateStr,
                    groups[dateStr] ?: emptyList()
                )
            }
        } catch (t: Throwable) {
            emptyList<FileList>()
        }
    withContext(Dispatchers.Main) { PublishResultCoroutine(viewModel2, resultList) }
}
