/*
 * Runs text recognition on the image at path and publishes the text to the view model, showing a
 * progress flag while it works. Loading and recognition run on Dispatchers.IO. The LiveData writes
 * use value directly, so run must be called from the main thread. The flag is set before any work
 * and reset in finally, so every exit clears it, including cancellation.
 */
package com.galdador.wjlltaqbf.module.tools.words

import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_common.i6_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import q5.f_2

class RecognizeProgressTask(
	private val viewModel: WordsViewModel, private val path: String?
) {
	suspend fun run() {
		viewModel.progressLiveData.value = true
		val start = System.currentTimeMillis()
		try {
			val recognizedText = withContext(Dispatchers.IO) {
				val image = c7.a_2.a(viewModel.application, Uri.parse(path))
				val recognizer = i6_2.a(g7.a_2())
				(f_2.a(recognizer.a(image)) as e7.d).a
			}
			// Keep the progress indicator visible for at least three seconds
			val duration = System.currentTimeMillis() - start
			// If recognition took 1200 ms, delay waits another 1800 ms. At 3000 ms or more there
			// is no wait.
			if (duration < 3000L) {
				delay(3000L - duration)
			}
			if (coroutineContext.isActive) {
				// A null result is published as an empty string, which matches the default of
				// textLiveData.
				viewModel.textLiveData.value = recognizedText ?: ""
			}
		} catch (e: CancellationException) {
			// Cancellation ends the task quietly
		} finally {
			viewModel.progressLiveData.value = false
		}
	}
}
