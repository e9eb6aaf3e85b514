/*
 * Holds one photo row picked for blur and hash analysis: its content uri, its date in milliseconds
 * and its size in bytes.
 */
package com.galdador.app.module.first

internal data class Candidate(
    val uri: String,
    val dateMillis: Long,
    val sizeBytes: Long
)
