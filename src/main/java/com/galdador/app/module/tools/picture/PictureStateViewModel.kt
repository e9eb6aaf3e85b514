/*
 * Holds an image string and a processing flag as LiveData backed by SavedStateHandle, so both
 * survive process recreation. Each starts null until it is set.
 */
package com.galdador.app.module.tools.picture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PictureStateViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val image: MutableLiveData<String> = savedStateHandle.getLiveData("image")
    @JvmField val processing: MutableLiveData<Boolean> = savedStateHandle.getLiveData("processing")
}
