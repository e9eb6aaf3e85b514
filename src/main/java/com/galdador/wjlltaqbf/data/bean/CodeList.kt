package com.galdador.wjlltaqbf.data.bean

/**
 * One day of the code history: the day (yyyy-MM-dd) and its records, newest first.
 */
data class CodeList(
    val date: String,
    val codes: List<CodeRecord>
)
