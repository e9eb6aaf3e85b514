/*
 * One-way latch over a shared Ref: passing false never clears a flag already set.
 */
package com.galdador.wjlltaqbf.module.backup

import kotlin.jvm.internal.Ref

/**
 * 布尔标志设定器：传入 true 时将标志置为 true
 */
class BooleanFlagSetter(
    private val flag: Ref.BooleanRef, val type: Int
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (value) flag.element = true
    }

}
