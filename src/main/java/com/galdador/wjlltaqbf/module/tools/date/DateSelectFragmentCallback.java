/*
 * Single-argument callback that forwards an Integer to one of two static change handlers on the
 * fragment, chosen by a code fixed at construction, and returns that handler's result.
 */
package com.galdador.wjlltaqbf.module.tools.date;

import kotlin.jvm.functions.Function1;

public final class DateSelectFragmentCallback implements Function1 {
    public final int type;
    public final DateSelectFragment fragment;

    public DateSelectFragmentCallback(DateSelectFragment dateSelectFragment, int i) {
        this.type = i;
        this.fragment = dateSelectFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 routes to the year handler; every other value, not just 1, goes to the month
        // handler, and a non-Integer argument fails at the cast.
        switch (this.type) {
            case 0:
                return DateSelectFragment.onYearChanged(this.fragment, (Integer) obj);
            default:
                return DateSelectFragment.onMonthChanged(this.fragment, (Integer) obj);
        }
    }
}
