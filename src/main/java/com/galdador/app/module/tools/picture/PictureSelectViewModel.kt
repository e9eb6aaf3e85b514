/*
 * Exposes picker state as SavedStateHandle-backed LiveData with defaults: edit and single are
 * true, type is 1, and both lists start empty. liveDataMap lets callers fetch selectList, select
 * or edit by integer key.
 */
package com.galdador.app.module.tools.picture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galdador.wjlltaqbf.data.bean.FileBackup

class PictureSelectViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private val edit =
        savedStateHandle.getLiveData("edit", true)
    val singleSelect = savedStateHandle.getLiveData("single", true)
    val type: MutableLiveData<Int> = savedStateHandle.getLiveData("type", 1)
    /**
     * This has no default, so select holds null until something sets it.
     */
    val select = savedStateHandle.getLiveData<FileBackup>("select")

    val selectList = savedStateHandle.getLiveData("selectList", emptyList<FileBackup>())

    val liveDataMap = mapOf(
        19 to selectList,
        16 to select,
        2 to edit
    )

    val list = savedStateHandle.getLiveData("list", emptyList<FileBackup>())
}
