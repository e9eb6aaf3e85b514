package com.galdador.wjlltaqbf.module.tools.date;

import android.app.Dialog;
import android.view.View;

public final class DateDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DateDialogClickListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes through DateFragment.dismissDialog with the clicked view; 1 and any other
        // value just dismiss.
        switch (this.type) {
            case 0:
                DateFragment.dismissDialog(this.dialog, view);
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
