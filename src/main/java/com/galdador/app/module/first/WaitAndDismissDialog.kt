/*
 * Shows a dialog while the view model's scan runs, and dismisses it only after the scan's
 * completion callback fires and at least four seconds have passed since invoke began. A
 * CompletableDeferred turns the callback into a suspend point, so invoke resumes only if the
 * callback is invoked. Dismissal is skipped once the fragment is detached.
 */
package com.galdador.app.module.first

import android.app.Dialog
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

internal class WaitAndDismissDialog(
    private val fragment: PhotoFragment,
    private val dialog: Dialog
) {

    suspend operator fun invoke() {
        val start = System.currentTimeMillis()
        val deferred = CompletableDeferred<Unit>()
        fragment.viewModel.scan { deferred.complete(Unit) }
        deferred.await()
        // Keep the dialog on screen for at least 4 seconds in total
        val elapsed = System.currentTimeMillis() - start
        // For example, a 1500 ms scan leaves a 2500 ms delay, and a scan longer than 4000 ms adds
        // none.
        val remaining = 4000L - elapsed
        if (remaining > 0L) delay(remaining)
        if (fragment.isAdded) dialog.dismiss()
    }
}
