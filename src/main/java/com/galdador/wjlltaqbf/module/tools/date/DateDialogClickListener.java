/*
 * Click listener bound to one dialog: a click closes that dialog, and the integer code given at
 * construction only selects which switch branch runs.
 */
package com.galdador.wjlltaqbf.module.tools.date;

import android.app.Dialog;
import android.view.View;

public final class DateDialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 or 1 falls to the default branch.
     */
    public final int type;
    public final Dialog dialog;

    public DateDialogClickListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every type dismisses the dialog.
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
