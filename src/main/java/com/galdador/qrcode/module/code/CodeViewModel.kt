/*
 * Exposes the code record kept in this screen's saved state.
 */
package com.galdador.qrcode.module.code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galdador.wjlltaqbf.data.bean.CodeRecord

class CodeViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Backed by the key "code", so writes also update the saved state.
     */
    val codeLiveData: MutableLiveData<CodeRecord> = savedStateHandle.getLiveData<CodeRecord>("code")
}
