package com.galdador.wjlltaqbf.module.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The recognised image and its text, from the "image" and "text" arguments of the result page.
 */
class SavedMediaViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val imageData: MutableLiveData<String> = savedStateHandle.getLiveData("image")
    val textData: MutableLiveData<String> = savedStateHandle.getLiveData("text")
}
