/*
 * Adapts a Kotlin function into a LiveData Observer. Its equality and hash follow the wrapped
 * function, so two wrappers of one function compare equal.
 */
package com.galdador.wjlltaqbf.module.backup

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val type: Int,
    private val function: (T?) -> Any?,
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate is compared by that delegate alone.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}
