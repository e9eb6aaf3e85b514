/*
 * Holds a response whose nullable fields carry a type, description and text.
 */
package com.galdador.wjlltaqbf.data.bean

data class TranslateResponse(
    val type: String?,
    val desc: String?,
    val text: String?
)
