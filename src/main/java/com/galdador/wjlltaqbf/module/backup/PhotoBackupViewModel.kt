package com.galdador.wjlltaqbf.module.backup

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * State of the media backup page: the kind of media from the "type" argument (1 photos, 2 videos,
 * 3 audio), the device's files grouped by day and the files selected for backup.
 */
class PhotoBackupViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val type: MutableLiveData<Int> = savedStateHandle.getLiveData("type")

    // 按日期分组的文件列表
    val list = MutableLiveData<List<FileList>>(emptyList())

    // 选中的文件
    val selectList = MutableLiveData<List<FileBackup>>(emptyList())
    val isAll = MutableLiveData(false)
    val num = MutableLiveData(0)

    // Row variables of both lists by binding id: the selection marks are always shown (edit 2,
    // editAll 3) and checked from the selection (selectSingle 19, listVideo 7, listMusic 6,
    // selectAll 17).
    val selectionState: Map<Int, Any?> = MutableLiveData(true).let { shown ->
        mapOf(2 to shown, 3 to shown, 19 to selectList, 7 to selectList, 6 to selectList, 17 to selectList)
    }

    suspend fun loadFiles() = withContext(Dispatchers.IO) { LoadImagesCoroutine(this@PhotoBackupViewModel) }

    // 全选 / 取消全选
    fun setSelectAll() {
        selectList.value = if (isAll.value == true) emptyList() else list.value.orEmpty().flatMap { it.files }
    }

    /**
     * The media of [collection] grouped by the day it was added ("yyyy年MM月dd日"), newest day
     * first and newest first within a day; items hold content URIs.
     */
    fun queryVideoFiles(collection: Uri): List<FileList> {
        val fmt = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
        val groups = LinkedHashMap<String, MutableList<FileBackup>>()
        val groupLatest = LinkedHashMap<String, Long>()
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED
        )
        application.contentResolver.query(
            collection, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameCol = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            val addCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, cursor.getLong(idCol)).toString()
                val name = if (nameCol >= 0) cursor.getString(nameCol) ?: "" else ""
                val timeMillis = if (addCol >= 0) cursor.getLong(addCol) * 1000L else 0L
                val dateStr = fmt.format(Date(timeMillis))
                groups.getOrPut(dateStr) { mutableListOf() }.add(FileBackup(uri, name, 0L, timeMillis))
                if (timeMillis > (groupLatest[dateStr] ?: -1L)) groupLatest[dateStr] = timeMillis
            }
        }
        return groupLatest.keys.sortedWith(ValueComparator(groupLatest, 0)).map { FileList(it, groups.getValue(it)) }
    }
}
