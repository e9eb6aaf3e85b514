/*
 * Writes edited text back into one of two view models: the date screen's num LiveData or the
 * translate screen's inputText LiveData. kind fixes at construction which screen applies. binding
 * is held as the common ViewDataBinding type and is cast to the concrete binding inside onChange.
 */
package com.galdador.wjlltaqbf.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galdador.wjlltaqbf.module.tools.date.DateViewModel;
import com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel;

public final class DateTranslateInverseBindingListener implements InverseBindingListener {
    /**
     * 0 means binding must be a FragmentDateBindingImpl, and any other value means
     * FragmentTranslateBindingImpl. A mismatch fails with ClassCastException only when onChange
     * runs, not at construction.
     */
    public final int kind;
    public final ViewDataBinding binding;

    public DateTranslateInverseBindingListener(final ViewDataBinding binding, final int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (this.kind) {
            case 0: {
                final FragmentDateBindingImpl impl = (FragmentDateBindingImpl) this.binding;
                final String textPointString = TextViewBindingAdapter.getTextString(FragmentDateBindingImpl.getEditText(impl));
                final DateViewModel mVm = impl.mVm;
                MutableLiveData<String> num;
                // A missing view model or a null LiveData leaves the view model untouched.
                if (mVm != null && (num = mVm.getNum()) != null) {
                    num.setValue(textPointString);
                    return;
                }
                break;
            }
            default: {
                final FragmentTranslateBindingImpl impl2 = (FragmentTranslateBindingImpl) this.binding;
                final String textPointStringX = TextViewBindingAdapter.getTextString(FragmentTranslateBindingImpl.getInputEditText(impl2));
                final TranslateViewModel mVM = impl2.mVm;
                MutableLiveData inputText;
                // The translate view model's LiveData is read directly as a field, not through a
                // getter.
                if (mVM != null && (inputText = mVM.inputText) != null) {
                    inputText.setValue(textPointStringX);
                    return;
                }
                break;
            }
        }
    }
}
