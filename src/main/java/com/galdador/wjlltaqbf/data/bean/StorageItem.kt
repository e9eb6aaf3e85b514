/*
 * Immutable record of a label, a Long size and a color Int; equality compares all three values.
 */
package com.galdador.wjlltaqbf.data.bean

data class StorageItem(
    val label: String,
    val size: Long,
    val color: Int
)
