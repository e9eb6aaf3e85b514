/*
 * Reads the create dialog's name, account and password fields and checks them in that order. If
 * all three are filled, it inserts a new PasswordEntry, shows a toast and closes the dialog.
 * Otherwise it shows a toast and focuses the first empty field.
 */
package com.galdador.wjlltaqbf.module.pwdbook

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galdador.wjlltaqbf.databinding.DialogPasswordCreateBinding
import entity.PasswordEntry
import kotlinx.coroutines.launch

object ShowCreateDialogCoroutine {

    fun validateAndSave(
        fragment: BottomSheetDialogFragment,
        binding: DialogPasswordCreateBinding,
        passwordBookFragment: PasswordBookFragment,
    ) {
        val name = binding.editTextName.editableText.toString()
        val account = binding.editTextAccount.editableText.toString()
        val pwd = binding.editTextPwd.editableText.toString()

        // Stops at the first empty field, so only one toast appears. For example, with name and
        // password both empty, only the name toast shows and focus goes to the name field.
        val check = {
            when {
                // isEmpty only rejects zero-length text, so a field of spaces passes.
                name.isEmpty() -> {
                    Toasts.show(fragment, "请输入名称")
                    binding.editTextName.requestFocus()
                    false
                }

                account.isEmpty() -> {
                    Toasts.show(fragment, "请输入账号")
                    binding.editTextAccount.requestFocus()
                    false
                }

                pwd.isEmpty() -> {
                    Toasts.show(fragment, "请输入密码")
                    binding.editTextPwd.requestFocus()
                    false
                }

                else -> {
                    true
                }
            }
        }

        if (check()) {
            // The insert runs in the list fragment's scope rather than the sheet's.
            passwordBookFragment.lifecycleScope.launch {
                passwordBookFragment.viewModel.dao.insert(
                    PasswordEntry(null, name, account, pwd)
                )
                // These lines run only after insert returns. If insert throws, no toast appears
                // and the dialog stays open.
                Toasts.show(fragment, "添加密码成功")
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
