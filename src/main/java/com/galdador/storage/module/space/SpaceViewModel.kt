/*
 * Holds the state of the space screen: selection, per-type file lists and the storage summary.
 * loadFiles runs loadFilesBlock on the IO dispatcher. SpaceLambda case 1 then fills hasFiles,
 * storageItems and the lists behind liveDataFor, and failures go to ErrorCallback case 8.
 */
package com.galdador.storage.module.space

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hftn.base.base.ErrorCallback
import com.galdador.wjlltaqbf.data.bean.FileInfo
import com.galdador.wjlltaqbf.data.bean.FileType
import com.galdador.wjlltaqbf.data.bean.StorageItem
import com.galdador.wjlltaqbf.module.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class SpaceViewModel(app: Application, val hiddenSpaceManager: CloudFileManager) :
    BaseViewModel(app) {

    val selectAll = MutableLiveData(false)

    val hasFiles = MutableLiveData(false)
    /**
     * The null entry stands for all files, matching the null key used by liveDataFor.
     */
    val selected = arrayListOf(null, FileType.IMG, FileType.VIDEO)
    val selectedList = MutableLiveData(ArrayList<FileInfo>())

    val typeLiveDataMap = mutableMapOf<FileType?, MutableLiveData<List<FileInfo>>>()
    /**
     * Creates a type's LiveData on first request and reuses it afterwards, so observers added
     * before loading receive later updates.
     */
    fun liveDataFor(type: FileType?): MutableLiveData<List<FileInfo>> {
        if (typeLiveDataMap[type] == null) typeLiveDataMap[type] = MutableLiveData()
        return typeLiveDataMap[type] ?: MutableLiveData()
    }

    val storageItems = MutableLiveData<List<StorageItem>>()

    fun loadFiles(
        userId: String,
        load: () -> Any?
    ) {
        val job = launchJob(Dispatchers.IO, false, null, block = {
            loadFilesBlock(this, userId)
        })
        job.callback = SpaceLambda(1, this, load)
        job.exception = ErrorCallback(8, this)
    }

    fun toggleSelect(item: FileInfo) {
        // The same list instance is changed in place and reassigned, so observers are notified and
        // see the current selection.
        val list = selectedList.value ?: arrayListOf()
        if (item.selected.get()) {
            item.selected.set(false)
            list.remove(item)
        } else {
            item.selected.set(true)
            list.add(item)
        }
        selectedList.value = list
    }

    fun postFilesByType(type: FileType?, files: List<FileInfo>) {
        // A null type keeps every file.
        val filtered = files.filter { type == null || it.type == type }
        liveDataFor(type).value = filtered
    }

}
