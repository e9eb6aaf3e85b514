/*
 * Keeps this screen's list, current pick and edit flag in saved state, so they survive process
 * recreation. The pick and the edit flag are also reachable through an integer-keyed map.
 */
package com.galdador.wjlltaqbf.module.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galdador.wjlltaqbf.data.bean.FileBackup

class BackupSelectionViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * This starts as an empty list when the saved state has no entry.
     */
    val list: MutableLiveData<List<FileBackup>> = savedStateHandle.getLiveData("list", emptyList())
    val select: MutableLiveData<FileBackup> = savedStateHandle.getLiveData("select")

    val liveDataByKey: Map<Int, MutableLiveData<*>>

    init {
        // This defaults to true and is exposed only through the map, under key 2.
        val edit: MutableLiveData<Boolean> = savedStateHandle.getLiveData("edit", true)
        liveDataByKey = mapOf(
            16 to select,
            2 to edit
        )
    }
}
