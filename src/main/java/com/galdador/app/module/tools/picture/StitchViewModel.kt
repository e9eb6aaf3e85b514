/*
 * Holds the stitch screen state as LiveData. filePath, processing, inputText (key "input"),
 * gridList (key "list") and color come from SavedStateHandle. Of these, input defaults to an empty
 * string, list to the first palette colors and color to false.
 */
package com.galdador.app.module.tools.picture

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import palette.ColorPalette

class StitchViewModel(app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {
    val filePath: MutableLiveData<String> = savedStateHandle.getLiveData("filePath")
    val processing: MutableLiveData<Boolean> = savedStateHandle.getLiveData("processing")
    /**
     * tiled, selectedFilter, columnCount and quality are plain LiveData, so unlike the
     * SavedStateHandle fields they reset to defaults after process recreation.
     */
    @JvmField val tiled: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val inputText: MutableLiveData<String> = savedStateHandle.getLiveData("input", "")
    /**
     * The initial filter is the first entry of ColorPalette.COLORS.
     */
    @JvmField val selectedFilter: MutableLiveData<Int> = MutableLiveData(ColorPalette.COLORS[0])
    /**
     * The map holds the same LiveData instance under key 16, so a write through the map is seen
     * through selectedFilter, and the reverse.
     */
    val filterMap: Map<Int, MutableLiveData<Int>> = mapOf(16 to selectedFilter)
    /**
     * take(6) gives at most six colors, and fewer if the palette is shorter.
     */
    val gridList: MutableLiveData<List<Int>> = savedStateHandle.getLiveData("list",
        ColorPalette.COLORS.take(6)
    )
    val color: MutableLiveData<Boolean> = savedStateHandle.getLiveData("color", false)
    /**
     * Columns start at 15 and quality at 100.
     */
    @JvmField val columnCount: MutableLiveData<Int> = MutableLiveData(15)
    @JvmField val quality: MutableLiveData<Int> = MutableLiveData(100)
}
