/*
 * Mirrors an edit field into the watermark view: each change copies the whole current text into
 * the WatermarkStickerView and redraws it.
 */
package com.galdador.app.module.tools.picture;

import android.text.Editable;
import android.text.TextWatcher;

import com.galdador.wjlltaqbf.databinding.FragmentPictureWatermarkBinding;

public final class WatermarkTextWatcher implements TextWatcher {
    public final PictureWatermarkFragment fragment;

    public WatermarkTextWatcher(PictureWatermarkFragment pictureWatermarkFragment) {
        this.fragment = pictureWatermarkFragment;
    }

    /**
     * Only onTextChanged acts; the before and after hooks stay empty.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // String.valueOf turns a null sequence into the text "null" rather than throwing, and
        // invalidate is needed for the new text to be drawn.
        PictureWatermarkFragment pictureWatermarkFragment = this.fragment;
        ((FragmentPictureWatermarkBinding) pictureWatermarkFragment.getBinding()).watermarkView.setWatermarkText(String.valueOf(charSequence));
        ((FragmentPictureWatermarkBinding) pictureWatermarkFragment.getBinding()).watermarkView.invalidate();
    }
}
