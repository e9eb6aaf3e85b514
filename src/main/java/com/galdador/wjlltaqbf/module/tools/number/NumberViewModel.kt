/*
 * Builds a digit string one key at a time in input, while uppercase is derived from input through
 * SpaceLambda, and numbers maps each digit character to a Chinese numeral.
 */
package com.galdador.wjlltaqbf.module.tools.number

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdador.storage.module.space.SpaceLambda

class NumberViewModel : ViewModel() {
    @JvmField
    val input = MutableLiveData<String?>("")
    @JvmField
    val uppercase = MediatorLiveData<String?>()
    @JvmField
    val show = MutableLiveData<Boolean?>(true)

    val numbers = mapOf(
        '0' to "零", '1' to "一", '2' to "二", '3' to "三", '4' to "四",
        '5' to "五", '6' to "六", '7' to "七", '8' to "八", '9' to "九",
    )

    init {
        // SpaceLambda case 2 writes the Chinese reading of each new input into uppercase.
        val toChinese = SpaceLambda(2, uppercase, this)
        uppercase.addSource(input) { toChinese(it) }
    }

    fun appendDigit(key: Char) {
        // Non-digit keys, including '.', are dropped, so the decimal check below only matters if
        // input was set elsewhere.
        if (!key.isDigit()) return
        val currentRaw = input.value.orEmpty()
        // A lone "0" is replaced rather than extended, so typing 5 gives "5" instead of "05",
        // while typing 0 again gives "00".
        if (currentRaw == "0" && key != '0' && !currentRaw.contains('.')) {
            input.value = key.toString()
        } else {
            input.value = currentRaw + key
        }
    }
}
