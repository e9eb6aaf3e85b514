/*
 * Shared constants: one image storage path and two key strings.
 */
package com.galdador.wjlltaqbf.data.constant

object IntentConstant {
    const val PATH_IMAGE_STORED = "code/img"
    const val FILE_PATH = "FILE_PATH"
    const val FILE_TYPE = "FILE_TYPE"
}
