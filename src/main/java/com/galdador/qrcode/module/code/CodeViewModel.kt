package com.galdador.qrcode.module.code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CodeViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Backed by the "code" key of the saved state, so the value survives process recreation.
     */
    val codeLiveData: MutableLiveData<String> = savedStateHandle.getLiveData<String>("code")
}
