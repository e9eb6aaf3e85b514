/*
 * Turns a callback-based record builder into a suspending wait. It then either opens the result
 * page and finishes the activity, or toasts a failure.
 */
package com.galdador.qrcode.module.code

import android.app.Dialog
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.CodeResultPage
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

// Keeps the loading dialog visible for at least minDurationMillis while waiting for the record.
suspend fun timedGenerate(
    onBuild: ((CodeRecord?) -> Unit) -> Unit,
    minDurationMillis: Long,
    fragment: CodeFragment,
    dialog: Dialog
) {
    val start = System.currentTimeMillis()
    val deferred = CompletableDeferred<CodeRecord?>()
    // Completing a CompletableDeferred more than once has no further effect, so repeated callbacks
    // are harmless.
    onBuild { deferred.complete(it) }
    val record =
        withTimeoutOrNull(minDurationMillis + 10000) {
            awaitRecord(deferred)
        }
    // For example, a record arriving after 1500 ms of a 4000 ms minimum adds a 2500 ms delay.
    val time = minDurationMillis - (System.currentTimeMillis() - start)
    if (time > 0) delay(time)
    if (fragment.isAdded) dialog.dismiss()

    if (record != null) {
        CodeResultPage.open(fragment, record)
        fragment.activity?.finish()
    } else Toasts.show(
        fragment,
        "二维码生成失败"
    )
}
