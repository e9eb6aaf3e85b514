/*
 * Copies the current text of one edit field of a FragmentCodeBindingImpl into the matching
 * LiveData of its CodeGenerateViewModel whenever the binding reports that the field changed. Each
 * listener instance serves one field, chosen by key. onChange reads the view through the binding's
 * static accessors and looks up the view model in impl.mVm at call time, so a view model bound
 * after construction is still reached.
 */
package com.galdador.wjlltaqbf.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galdador.qrcode.module.code.CodeGenerateViewModel;

/**
 * Pushes text typed into one of four edit fields back into a CodeGenerateViewModel LiveData. key chooses
 * the field and is fixed at construction.
 */
public final class CodeInverseBindingListener implements InverseBindingListener {
    /**
     * 0 selects content and 1 first text. 2 selects path, and any other value falls through to
     * second text.
     */
    public final int key;
    public final FragmentCodeBindingImpl impl;

    public CodeInverseBindingListener(final FragmentCodeBindingImpl impl, final int key) {
        this.key = key;
        this.impl = impl;
    }

    /**
     * If the binding has no view model yet, or the target LiveData is null, the typed text is
     * dropped and nothing else happens.
     */
    @Override
    public final void onChange() {
        switch (this.key) {
            case 0: {
                // getTextString returns the view's text as a String, read fresh at every change
                // rather than cached.
                final String textPointString = TextViewBindingAdapter.getTextString(FragmentCodeBindingImpl.textEdit(this.impl));
                final CodeGenerateViewModel mVm = this.impl.mVm;
                MutableLiveData content;
                if (mVm != null && (content = mVm.getContent()) != null) {
                    content.setValue(textPointString);
                    return;
                }
                break;
            }
            case 1: {
                final String textPointStringX = TextViewBindingAdapter.getTextString(FragmentCodeBindingImpl.pointEdit(this.impl));
                final CodeGenerateViewModel mVM = this.impl.mVm;
                MutableLiveData firstText;
                if (mVM != null && (firstText = mVM.getFirstText()) != null) {
                    firstText.setValue(textPointStringX);
                    return;
                }
                break;
            }
            case 2: {
                final String textPointStringXX = TextViewBindingAdapter.getTextString(FragmentCodeBindingImpl.nameEdit(this.impl));
                final CodeGenerateViewModel mVmX = this.impl.mVm;
                MutableLiveData path;
                if (mVmX != null && (path = mVmX.getPath()) != null) {
                    path.setValue(textPointStringXX);
                    return;
                }
                break;
            }
            // Every key other than 0, 1 and 2 lands here, so key 3 and key 7 both write the phone
            // field's text into second text.
            default: {
                final String textPointStringXXX = TextViewBindingAdapter.getTextString(FragmentCodeBindingImpl.phoneEdit(this.impl));
                final CodeGenerateViewModel mVmXX = this.impl.mVm;
                MutableLiveData secondText;
                if (mVmXX != null && (secondText = mVmXX.getSecondText()) != null) {
                    secondText.setValue(textPointStringXXX);
                    return;
                }
                break;
            }
        }
    }
}
