/*
 * Runs a text field's editor action by handing the stored bottom sheet, binding and
 * PasswordBookFragment, in that order, to ShowCreateDialogCoroutine's validateAndSave.
 */
package com.galdador.wjlltaqbf.module.pwdbook;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdador.wjlltaqbf.databinding.DialogPasswordCreateBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final DialogPasswordCreateBinding binding;
    public final BottomSheetDialogFragment bottomSheet;
    public final PasswordBookFragment passwordBookFragment;

    public EditorActionListener(DialogPasswordCreateBinding binding, BottomSheetDialogFragment bottomSheet, PasswordBookFragment passwordBookFragment) {
        this.binding = binding;
        this.bottomSheet = bottomSheet;
        this.passwordBookFragment = passwordBookFragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The actionId and event are never read, so validateAndSave runs for every action,
        // including calls with a null event.
        ShowCreateDialogCoroutine.INSTANCE.validateAndSave(this.bottomSheet, this.binding, this.passwordBookFragment);
        // Returning true marks the action as handled.
        return true;
    }
}
