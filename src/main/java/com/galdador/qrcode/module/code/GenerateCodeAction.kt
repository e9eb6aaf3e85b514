/*
 * Checks the input for the view model's current generation type, then shows a progress dialog and
 * starts timedGenerate on the fragment's lifecycleScope. Type 0 needs an image path, type 1 text,
 * type 2 a link, and type 3 both a contact name and a phone number. Any empty value shows a prompt
 * toast and returns before a dialog appears.
 */
package com.galdador.qrcode.module.code

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.ProgressDialogs
import com.hftn.base.base.buyvip.ContactCodeAction
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import kotlinx.coroutines.launch

inline fun generateCodeAction(generate: Boolean, fragment: CodeFragment) {
    if (!generate) return
    // A null type counts as 0. Each branch yields a builder that timedGenerate later hands its
    // completion callback to. Types above 3 return without any feedback.
    val (onSuccess: ((CodeRecord?) -> Unit) -> Unit, show: Boolean) = when (fragment.viewModel.type.value ?: 0) {
        0 -> {
            val path = fragment.viewModel.lastResult.value ?: ""
            if (path.isEmpty()) {
                Toasts.show(
                    fragment,
                    "请选择一张图片"
                )
                return
            } else (CodeLinkActionCallback(
                fragment,
                path,
                0
            ) to true)
        }

        1 -> {
            val content = fragment.viewModel.content.value ?: ""
            if (content.isEmpty()) {
                Toasts.show(
                    fragment,
                    "请输入文字"
                )
                return
            } else (CodeLinkActionCallback(
                fragment,
                content,
                1
            ) to true)
        }

        2 -> {
            val link = fragment.viewModel.firstText.value ?: ""
            if (link.isEmpty()) {
                Toasts.show(
                    fragment,
                    "请输入链接"
                )
                return
            } else (CodeLinkActionCallback(
                fragment,
                link,
                2
            ) to true)
        }

        3 -> {
            // The contact name is read from the path field and the phone from secondText. The name
            // is checked first.
            val name: String = fragment.viewModel.path.value ?: ""
            val phone: String = fragment.viewModel.secondText.value ?: ""
            if (name.isEmpty()) {
                Toasts.show(
                    fragment,
                    "请输入联系人姓名"
                )
                return
            } else if (phone.isEmpty()) {
                Toasts.show(
                    fragment,
                    "请输入手机号码"
                )
                return
            } else (ContactCodeAction(
                1,
                fragment,
                name,
                phone
            ) to true)
        }

        else -> return
    }
    if (show) {
        val dialog = ProgressDialogs.showScan(
            fragment.requireActivity(),
            fragment.viewLifecycleOwner, 1
        )
        // Because lifecycleScope belongs to the fragment, the wait is cancelled when the fragment
        // is destroyed. 4000 ms is the minimum time the dialog stays visible.
        fragment.lifecycleScope.launch {
            timedGenerate(onSuccess, 4000L, fragment, dialog)
        }
    }
}
