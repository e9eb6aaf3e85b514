package com.galdador.wjlltaqbf.module.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hftn.base.base.ErrorCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model whose jobs run the block on the given dispatcher and hand its result (or its error)
 * to the returned holder's callback (or exception) on the main thread.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** True while a job that asked for the loading dialog runs. */
    val loading = MutableLiveData(false)

    fun launchJob(
        context: CoroutineContext,
        showLoading: Boolean,
        onError: ErrorCallback?,
        block: suspend () -> Any?
    ): DialogConfig {
        val job = DialogConfig()
        job.exception = onError
        // Started on the next main-loop turn, once the caller has set the holder's callbacks: a
        // block that ends at once would otherwise hand its result to no one.
        viewModelScope.launch(Dispatchers.Main) {
            if (showLoading) loading.value = true
            try {
                val result = withContext(context) { block() }
                job.callback?.invoke(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                job.exception?.invoke(e)
            } finally {
                if (showLoading) loading.value = false
            }
        }
        return job
    }
}

/** Runs [block] on the IO dispatcher with the loading flag set. */
fun BaseViewModel.launchOnIo(block: suspend () -> Any?): DialogConfig =
    launchJob(Dispatchers.IO, true, null, block)
