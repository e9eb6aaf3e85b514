package com.galdador.wjlltaqbf.module.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The tab a backup list page shows, from its "position" argument.
 */
class PositionViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    @JvmField
    val position: MutableLiveData<Int> = savedStateHandle.getLiveData("position", 0)
}
