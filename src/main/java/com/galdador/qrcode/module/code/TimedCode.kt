/*
 * Pairs a code record with the timestamp used for grouping and ordering.
 */
package com.galdador.qrcode.module.code

import com.galdador.wjlltaqbf.data.bean.CodeRecord

data class TimedCode(
    val code: CodeRecord,
    val timestamp: Long
) {
    override fun toString(): String = "CodeInfo(code=$code, ts=$timestamp)"
}
