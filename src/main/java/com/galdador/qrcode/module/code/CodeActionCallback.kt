/*
 * Turns the result of one creation step into a saved record through viewModel.saveRecord, or, on a
 * blank result, shows a toast and calls the callback with null. The fallback branch chains steps:
 * it exports the URL and feeds the output to a new instance with kind 2, carrying the same label
 * and callback.
 */
package com.galdador.qrcode.module.code

import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.galdador.wjlltaqbf.data.bean.CodeRecord

/**
 * Handles the result of one step of code creation. [kind] selects the step:
 * 0 and 1 save a generated image, 2 saves an uploaded image, any other value
 * turns an uploaded image URL into a code image.
 */
class CodeActionCallback(
    private val fragment: CodeFragment,
    private val callback: (CodeRecord?) -> Unit,
    private val label: String,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Same fields with label and callback swapped, so callers can pass either order;
     * CodeLinkActionCallback uses this one.
     */
    constructor(
        fragment: CodeFragment,
        label: String,
        callback: (CodeRecord?) -> Unit,
        kind: Int
    ) : this(fragment, callback, label, kind)

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // A null or non-String param makes this cast throw before anything is saved.
                fragment.viewModel.saveRecord(
                    type = 1,
                    value = ((param as String)),
                    title = label,
                    hint = "",
                    callback = SaveResultCallback(fragment, callback, 1)
                )
            }

            1 -> {
                fragment.viewModel.saveRecord(
                    type = 2,
                    value = ((param as String)),
                    title = label,
                    hint = "",
                    callback = SaveResultCallback(fragment, callback, 0)
                )
            }

            2 -> {
                val path = param as String
                // A blank path such as "  " saves nothing, but the callback still receives null.
                if (path.isBlank()) {
                    Toasts.show(fragment, "二维码生成失败")
                    callback(null)
                } else {
                    fragment.viewModel.saveRecord(
                        type = 0,
                        value = path,
                        title = label,
                        hint = "",
                        callback = SaveResultCallback(fragment, callback, 3)
                    )
                }
            }

            else -> {
                // Unlike the other branches this cast is nullable, so a null URL, such as the one
                // passed after a failed upload, takes the failure path instead of throwing.
                val path = param as String?
                if (path.isNullOrBlank()) {
                    Toasts.show(fragment, "图片上传失败")
                    callback(null)
                } else {
                    fragment.viewModel.exportContent(
                        value = path,
                        onSuccess = CodeActionCallback(fragment, callback, label, 2)
                    )
                }
            }
        }
    }
}
