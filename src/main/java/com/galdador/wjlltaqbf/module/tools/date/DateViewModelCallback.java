/*
 * Single-argument callback that routes a value to one of three static handlers on the view model,
 * chosen by a code fixed at construction, and returns the handler's result.
 */
package com.galdador.wjlltaqbf.module.tools.date;

import com.galdador.wjlltaqbf.data.bean.DatePlan;

import kotlin.jvm.functions.Function1;

public final class DateViewModelCallback implements Function1 {
    public final int type;
    public final DateViewModel viewModel;

    public DateViewModelCallback(DateViewModel dateViewModel, int i) {
        this.type = i;
        this.viewModel = dateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 expects a DatePlan, 1 a String, and any other value a Boolean; an argument of the
        // wrong type throws ClassCastException at the cast.
        switch (this.type) {
            case 0:
                return DateViewModel.onSelectDateChanged(this.viewModel, (DatePlan) obj);
            case 1:
                return DateViewModel.onNumChanged(this.viewModel, (String) obj);
            default:
                return DateViewModel.onStatusChanged(this.viewModel, (Boolean) obj);
        }
    }
}
