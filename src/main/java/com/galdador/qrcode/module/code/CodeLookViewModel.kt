/*
 * Holds the "code" record from saved state as LiveData, along with the text and image path that
 * CodeLookFragment derives from it.
 */
package com.galdador.qrcode.module.code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galdador.wjlltaqbf.data.bean.CodeRecord

class CodeLookViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val codeData = savedStateHandle.getLiveData<CodeRecord>("code")
    val pendingText = MutableLiveData("")
    val imagePath = MutableLiveData("")
}
