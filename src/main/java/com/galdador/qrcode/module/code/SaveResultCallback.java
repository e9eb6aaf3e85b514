/*
 * Kotlin function adapter that reports a save result back to a caller. It receives a CodeRecord
 * and shows a failure toast on the fragment when the record is null. It then passes the same value
 * to the wrapped callback and returns Unit.
 */
package com.galdador.qrcode.module.code;

import com.google.android.gms.internal.mlkit_vision_common.Toasts;
import com.galdador.wjlltaqbf.data.bean.CodeRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveResultCallback implements Function1 {
	public final int variant;
	public final CodeFragment fragment;
	public final Function1 callback;

	public SaveResultCallback(CodeFragment fragment, Function1 callback, int variant) {
		this.variant = variant;
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object o) {
		int variant = this.variant;
		CodeRecord result = (CodeRecord) o;
		// Every branch, default included, runs identical steps, so the variant value does not
		// change the outcome.
		switch (variant) {
			case 0: {
				// A null record still reaches the callback after the toast, so callers must handle
				// null themselves.
				if (result == null) {
					Toasts.show(fragment, "保存失败");
				}
				// 回传结果
				callback.invoke(result);
				return Unit.INSTANCE;
			}
			case 1: {
				if (result == null) {
					Toasts.show(fragment, "保存失败");
				}
				callback.invoke(result);
				return Unit.INSTANCE;
			}
			case 2: {
				if (result == null) {
					Toasts.show(fragment, "保存失败");
				}
				callback.invoke(result);
				return Unit.INSTANCE;
			}
			default: {
				if (result == null) {
					Toasts.show(fragment, "保存失败");
				}
				callback.invoke(result);
				return Unit.INSTANCE;
			}
		}
	}
}
