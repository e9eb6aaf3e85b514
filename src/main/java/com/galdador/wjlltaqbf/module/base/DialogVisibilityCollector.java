/*
 * Kotlin flow collector bound to one BaseVbFragment. Each emitted Boolean shows or hides that
 * fragment's loadingDialog, and emit returns Unit at once without suspending.
 */
package com.galdador.wjlltaqbf.module.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Shows or dismisses the fragment's loading dialog as the collected flag changes.
 */
public final class DialogVisibilityCollector implements FlowCollector {
    public final BaseVbFragment fragment;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each emission must be a non-null Boolean; a null value fails on unboxing.
        boolean show = (Boolean) value;
        BaseVbFragment fragment = this.fragment;
        if (show) {
            Dialog dialog = fragment.loadingDialog;
            // Showing is skipped when there is no dialog, the dialog is already visible, or the
            // fragment is not added, so repeated true emissions have no effect.
            if (dialog != null && !dialog.isShowing() && ((Fragment) fragment).isAdded()) {
                Dialog current = fragment.loadingDialog;
                if (current != null) {
                    current.show();
                }
            }
        } else {
            Dialog dialog = fragment.loadingDialog;
            // Dismissal happens only for a visible dialog, so repeated false emissions have no
            // effect.
            if (dialog != null && dialog.isShowing()) {
                QMUIBaseDialog current = fragment.loadingDialog;
                if (current != null) {
                    current.dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public DialogVisibilityCollector(BaseVbFragment fragment) {
        this.fragment = fragment;
    }
}
