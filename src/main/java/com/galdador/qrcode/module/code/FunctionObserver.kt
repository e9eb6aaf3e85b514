/*
 * Wraps one of several callback types as a LiveData Observer that passes each changed value
 * straight to the callback. The type code only records which constructor was used. The Byte and
 * Char parameters exist only to tell the overloads apart: an ErrorCallback alone gives 0, with a
 * Byte it gives 1, and with a Char it gives 5.
 */
package com.galdador.qrcode.module.code

import androidx.lifecycle.Observer
import com.hftn.base.base.ErrorCallback
import com.galdador.wjlltaqbf.module.main.MineFragmentCallback
import com.galdador.storage.module.space.SpaceLambda
import com.galdador.app.module.tools.picture.PictureSplitClickListener
import com.galdador.app.module.tools.picture.StitchActionHandler
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver private constructor(val type: Int, val function: Function1<*, *>):
    Observer<Any?>, FunctionAdapter {
    constructor(function: ErrorCallback) : this(0,function)
    constructor(function: ErrorCallback,variant:Byte) : this(1,function)
    constructor(function: MineFragmentCallback) : this(2,function)
    constructor(function: SpaceLambda) : this(3,function)
    constructor(function: SpaceLambda,variant:Byte) : this(4,function)
    constructor(function: ErrorCallback,variant:Char) : this(5,function)
    constructor(function: PictureSplitClickListener) : this(6,function)
    constructor(function: StitchActionHandler) : this(7,function)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?,Unit>)(value)
    }

    /**
     * Equality and hashing follow the wrapped function, so a new wrapper around the same callback
     * equals the one first registered, for example when it is passed to removeObserver.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
