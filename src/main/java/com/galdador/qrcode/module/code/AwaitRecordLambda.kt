/*
 * Suspends the caller until the deferred completes, returning its nullable record.
 */
package com.galdador.qrcode.module.code

import com.galdador.wjlltaqbf.data.bean.CodeRecord
import kotlinx.coroutines.CompletableDeferred

suspend inline fun awaitRecord(deferred: CompletableDeferred<CodeRecord?>) =
    deferred.await()
