/*
 * Keeps the words screen's image, text and progress in LiveData backed by SavedStateHandle, so
 * they are restored with saved state. Text defaults to empty and progress to false. The job field
 * lets both the fragment and onCleared cancel the running coroutine and reset progress.
 */
package com.galdador.wjlltaqbf.module.tools.words

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class WordsViewModel @Inject constructor(
	val application: Application, savedStateHandle: SavedStateHandle
) : ViewModel() {
	val imageLiveData: MutableLiveData<String> = savedStateHandle.getLiveData("image")
	val textLiveData: MutableLiveData<String> = savedStateHandle.getLiveData("text", "")
	val progressLiveData: MutableLiveData<Boolean> = savedStateHandle.getLiveData("progress", false)
	/**
	 * Null means no coroutine is tracked. Cancelling through the safe call is then a no-op.
	 */
	var job: Job? = null

	override fun onCleared() {
		job?.cancel()
		job = null
		progressLiveData.value = false
		super.onCleared()
	}
}
