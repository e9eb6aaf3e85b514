/*
 * Screen state kept in SavedStateHandle so it survives process recreation. CompressPreviewLambda
 * reads quality and format with !!, which relies on the defaults given here.
 */
package com.galdador.app.module.tools.picture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.File

class PictureViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val image: MutableLiveData<String> = savedStateHandle.getLiveData("image")
    /**
     * Passed to Bitmap.compress, which accepts 0 to 100.
     */
    val quality: MutableLiveData<Int> = savedStateHandle.getLiveData("quality", 80)
    val format: MutableLiveData<Int> = savedStateHandle.getLiveData("format", 0)
    val previewFile: MutableLiveData<File> = savedStateHandle.getLiveData("previewFile")
    val doCompressing: MutableLiveData<Boolean> = savedStateHandle.getLiveData("doCompressing")
}
