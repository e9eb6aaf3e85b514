/*
 * Holds the detail screen's state, mostly in SavedStateHandle so it comes back with saved state;
 * allSelected is not saved and is recomputed by PhotoDetailObserver from selectList and list.
 */
package com.galdador.app.module.first

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList

class PhotoDetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val type = savedStateHandle.getLiveData("type", 1)
    val list = savedStateHandle.getLiveData<List<FileList>>("list", emptyList())
    val selectList = savedStateHandle.getLiveData<List<FileBackup>>("selectList", emptyList())
    val selectCount = savedStateHandle.getLiveData("num", 0)
    val allSelected = MutableLiveData(false)

    /**
     * edit is reachable only through the two maps: menuStates go to group rows, toolbarStates to
     * the inner file grids.
     */
    private val edit = savedStateHandle.getLiveData("edit", true)

    val menuStates = mapOf<Int, LiveData<*>>(
        17 to selectList,
        3 to edit
    )

    val toolbarStates = mapOf<Int, LiveData<*>>(
        19 to selectList,
        2 to edit
    )
}
