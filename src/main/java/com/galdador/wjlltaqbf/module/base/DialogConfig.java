/*
 * Mutable holder that pairs a result callback with an error callback.
 */
package com.galdador.wjlltaqbf.module.base;

import com.hftn.base.base.ErrorCallback;

import kotlin.jvm.functions.Function1;

public final class DialogConfig {
    public Function1 callback;
    public ErrorCallback exception;
}
