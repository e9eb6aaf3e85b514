/*
 * Keeps a text string and an image string in saved state, exposed as LiveData that hold null until
 * set.
 */
package com.galdador.wjlltaqbf.module.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class TextImageViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val text: MutableLiveData<String> = savedStateHandle.getLiveData("text")
    val image: MutableLiveData<String> = savedStateHandle.getLiveData("image")
}
