package com.galdador.qrcode.module.code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CodeLookViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Backed by the saved-state key "code", so it survives process recreation.
     */
    val codeData = savedStateHandle.getLiveData<String>("code")
    val pendingText = MutableLiveData("")
    val lastText = MutableLiveData("")
}
