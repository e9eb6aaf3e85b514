/*
 * Shows the stored password entries through PasswordBookViewModel and lets the user add one,
 * delete one, or reveal or mask a password. Either add button opens a bottom-sheet create dialog,
 * whose views are bound only once the sheet resumes. Its save button hands the inputs to
 * ShowCreateDialogCoroutine.validateAndSave, which inserts through the view model's dao. Item taps
 * arrive in onItemViewClick and are dispatched by the tapped view's id. The tag string
 * "DialogPasswordCreateBinding" must match between showCreateDialog and the restore check in
 * onViewCreated.
 */
package com.galdador.wjlltaqbf.module.pwdbook

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Clicks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hftn.base.base.OnItemClickListener
import com.galdador.wjlltaqbf.databinding.DialogPasswordCreateBinding
import com.galdador.wjlltaqbf.databinding.FragmentPasswordBookBinding
import entity.PasswordEntry
import kotlinx.coroutines.launch
import app.resource.LayoutIds
import app.resource.ResourceIds
import resource.StyleIds

class PasswordBookFragment : Hilt_PasswordBookFragment<FragmentPasswordBookBinding>(), OnItemClickListener {
    val viewModel: PasswordBookViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's binding expressions access to the view model and to this fragment.
        binding.vm = viewModel
        binding.page = this

        Clicks.onDebouncedClick(binding.add) { showCreateDialog() }
        Clicks.onDebouncedClick(binding.add2) { showCreateDialog() }

        // A create dialog restored after recreation has no layout or wiring, so it is replaced
        // with a freshly built one.
        if (savedInstanceState != null) {
            (childFragmentManager.findFragmentByTag("DialogPasswordCreateBinding") as? DialogFragment)?.let {
                it.dismissAllowingStateLoss()
                showCreateDialog()
            }
        }
    }

    fun showCreateDialog() {
        // The sheet is a plain BottomSheetDialogFragment built from a layout id, so all of its
        // behaviour is attached in this apply block rather than in a subclass.
        BottomSheetDialogFragment(LayoutIds.dialog_password_create)
            .apply {
                setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    StyleIds.BottomSheetDialogTransparent,
                )
                // The back key and outside taps do not close the sheet, so it closes only through
                // cancel or a successful save.
                isCancelable = false
                // Binding waits until the sheet is resumed because requireView() throws while the
                // sheet has no view yet, which is still the case when apply runs.
                lifecycleScope.launchWhenResumed {
                    // If the sheet's root has no data binding, bind returns null and none of the
                    // buttons get listeners.
                    DataBindingUtil.bind<DialogPasswordCreateBinding>(requireView())?.run {
                        Clicks.onDebouncedClick(cancel) {
                            dismissAllowingStateLoss()
                        }
                        Clicks.onDebouncedClick(save) {
                            // this@apply is the sheet being shown, and this is its dialog binding.
                            ShowCreateDialogCoroutine.validateAndSave(
                                fragment = this@apply,
                                passwordBookFragment = this@PasswordBookFragment,
                                binding = this,
                            )
                        }
                        // The password field's keyboard action triggers save. The lambda returns
                        // callOnClick's result, which is true once save has a listener, so the
                        // action is consumed.
                        editTextPwd.setOnEditorActionListener { _, _, _ ->
                            save.callOnClick()
                        }
                    }
                }
            }.show(childFragmentManager, "DialogPasswordCreateBinding")
    }

    override fun onItemViewClick(root: View, v: View, item: Any, position: Int) {
        // The cast throws ClassCastException for any item that is not a PasswordEntry.
        val entry = item as PasswordEntry

        when (v.id) {
            ResourceIds.item_delete -> {
                // The suspend delete runs in this fragment's lifecycleScope and is cancelled if
                // the fragment is destroyed. Views with other ids are ignored.
                lifecycleScope.launch {
                    viewModel.delete(item = entry)
                }
            }

            ResourceIds.item_pwd -> {
                // Switches the password text between shown and masked
                val checkedTextView = v as CheckedTextView
                checkedTextView.toggle()
                // toggle() runs first, so the checked state here is the new state: checked means
                // the text is now revealed.
                if (checkedTextView.isChecked) {
                    checkedTextView.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    checkedTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }
    }
}
