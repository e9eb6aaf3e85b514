package com.galdador.app.module.tools.picture

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import kotlin.collections.CollectionsKt
import presets.Presets

class StitchViewModel(app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {
    val filePath: MutableLiveData<String> = savedStateHandle.getLiveData("filePath")
    val processing: MutableLiveData<Boolean> = savedStateHandle.getLiveData("processing")
    /**
     * isSaving, selectedFilter, columnCount and quality are plain LiveData, so unlike the
     * SavedStateHandle fields they reset to defaults after process recreation.
     */
    val isSaving: MutableLiveData<Boolean> = MutableLiveData(false)
    val inputText: MutableLiveData<String> = savedStateHandle.getLiveData("input", "")
    val selectedFilter: MutableLiveData<Int> = MutableLiveData(Presets.items[0])
    /**
     * Key 16 maps to selectedFilter itself, so writes through the map update the same LiveData.
     */
    val filterMap: Map<Int, MutableLiveData<Int>> = mapOf(16 to selectedFilter)
    val gridList: MutableLiveData<ArrayList<Int>> = savedStateHandle.getLiveData("list",
        CollectionsKt.u(6, Presets.items)
    )
    val color: MutableLiveData<Boolean> = savedStateHandle.getLiveData("color", false)
    val columnCount: MutableLiveData<Int> = MutableLiveData(15)
    val quality: MutableLiveData<Int> = MutableLiveData(100)
}
