/*
 * Copies user input from one control of a FragmentPictureWatermarkBindingImpl into its
 * StitchViewModel. Key 0 sends the input text, key 1 the sbAlpha seek bar progress, and any other
 * key the sbSize progress. The view model is read from impl.mVm on every change, and the value is
 * dropped if the view model or the target LiveData is null.
 */
package com.galdador.wjlltaqbf.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galdador.app.module.tools.picture.StitchViewModel;

public final class PictureWatermarkInverseBindingListener implements InverseBindingListener {
    public final int key;
    public final FragmentPictureWatermarkBindingImpl impl;

    public PictureWatermarkInverseBindingListener(final FragmentPictureWatermarkBindingImpl impl, final int key) {
        this.key = key;
        this.impl = impl;
    }

    @Override
    public final void onChange() {
        switch (this.key) {
            case 0: {
                final String textPointString = TextViewBindingAdapter.getTextString(FragmentPictureWatermarkBindingImpl.getInputEditText(this.impl));
                final StitchViewModel mVm = this.impl.mVm;
                MutableLiveData inputText;
                if (mVm != null && (inputText = mVm.inputText) != null) {
                    inputText.setValue(textPointString);
                    return;
                }
                break;
            }
            case 1: {
                // The progress int is boxed to Integer when stored, so quality receives the raw
                // seek bar position with no scaling.
                final int progressAlpha = this.impl.sbAlpha.getProgress();
                final StitchViewModel mVM = this.impl.mVm;
                MutableLiveData quality;
                if (mVM != null && (quality = mVM.quality) != null) {
                    quality.setValue(progressAlpha);
                    return;
                }
                break;
            }
            default: {
                // Any key other than 0 and 1 reaches this branch and writes the size bar's
                // progress into columnCount.
                final int progressSize = this.impl.sbSize.getProgress();
                final StitchViewModel mVmX = this.impl.mVm;
                MutableLiveData columnCount;
                if (mVmX != null && (columnCount = mVmX.columnCount) != null) {
                    columnCount.setValue(progressSize);
                    return;
                }
                break;
            }
        }
    }
}
