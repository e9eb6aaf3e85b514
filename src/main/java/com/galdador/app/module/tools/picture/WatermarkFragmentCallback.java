/*
 * Adapts WatermarkFragmentAction to a one-argument Kotlin function, so it can be given to
 * observers that pass the changed value.
 */
package com.galdador.app.module.tools.picture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reruns the wrapped action whenever an observed value changes.
public final class WatermarkFragmentCallback implements Function1 {
    public final int kind;
    public final WatermarkFragmentAction action;

    public WatermarkFragmentCallback(WatermarkFragmentAction watermarkFragmentAction, int i) {
        this.kind = i;
        this.action = watermarkFragmentAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch does the same thing: the passed value is not used, and the action rereads
        // all state from the view model itself.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
