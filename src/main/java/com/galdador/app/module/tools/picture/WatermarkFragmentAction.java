/*
 * Bundles two watermark-screen operations into one Function0, chosen by the kind given at
 * construction. The saving branch hands a WatermarkStartLambda to the fragment's launchWithLoading
 * with a loading message. The styling branch reads color, quality, column count and tiling from
 * the fragment's view model, substitutes defaults for unset values, and applies them to the
 * WatermarkStickerView's text paint before redrawing.
 */
package com.galdador.app.module.tools.picture;

import android.graphics.Paint;

import com.google.android.gms.internal.mlkit_vision_common.Dimens;
import com.hftn.base.base.BaseFragment;
import com.galdador.wjlltaqbf.databinding.FragmentPictureWatermarkBinding;
import com.galdador.wjlltaqbf.view.WatermarkStickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import palette.ColorPalette;

// kind 0 saves the watermarked picture; any other kind reapplies the text style to the watermark view.
public final class WatermarkFragmentAction implements Function0 {
    public final int kind;
    public final PictureWatermarkFragment fragment;

    public WatermarkFragmentAction(PictureWatermarkFragment pictureWatermarkFragment, int i) {
        this.kind = i;
        this.fragment = pictureWatermarkFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PictureWatermarkFragment pictureWatermarkFragment = this.fragment;
                ((BaseFragment) pictureWatermarkFragment).launchWithLoading("保存中", new WatermarkStartLambda(pictureWatermarkFragment));
                return Unit.INSTANCE;
            default:
                Integer value = this.fragment.getViewModel().selectedFilter.getValue();
                // An unset selection falls back to the first ColorPalette entry, so the paint
                // always receives a color.
                int intValue = value != null ? value.intValue() : ((Number) ColorPalette.COLORS.get(0)).intValue();
                Integer value2 = this.fragment.getViewModel().quality.getValue();
                int intValue2 = value2 != null ? value2.intValue() : 100;
                Integer value3 = this.fragment.getViewModel().columnCount.getValue();
                int intValue3 = value3 != null ? value3.intValue() : 15;
                Boolean value4 = this.fragment.getViewModel().tiled.getValue();
                boolean booleanValue = value4 != null ? value4.booleanValue() : false;
                WatermarkStickerView watermarkStickerView = ((FragmentPictureWatermarkBinding) this.fragment.getBinding()).watermarkView;
                Paint paint = watermarkStickerView.textPaint;
                paint.setColor(intValue);
                // Quality is a percent mapped to alpha 0..255: 100 gives 255 and 50 gives (int)
                // 127.5 = 127. This must follow setColor, because setColor also replaces the alpha
                // with the color's own.
                paint.setAlpha((int) ((intValue2 / 100.0f) * 255));
                // The column count, 15 when unset, is used as the text size after passing through
                // Dimens.dpToPx.
                paint.setTextSize(Dimens.dpToPx(intValue3));
                watermarkStickerView.setTiled(booleanValue);
                watermarkStickerView.invalidate();
                return Unit.INSTANCE;
        }
    }
}
