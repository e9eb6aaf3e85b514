/*
 * Saves an image path as a type 3 record with the given title and hint, reporting the outcome
 * through SaveResultCallback.
 */
package com.galdador.qrcode.module.code

import com.galdador.wjlltaqbf.data.bean.CodeRecord

class ImagePathCallback(
    private val fragment: CodeFragment,
    private val title: String,
    private val hint: String,
    private val callback: (CodeRecord?) -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        // A null or non-String result makes this cast throw.
        val path = param as String
        fragment.viewModel.saveRecord(
            type = 3,
            value = path,
            title = title,
            hint = hint,
            callback = SaveResultCallback(fragment, callback, 2)
        )
    }
}
