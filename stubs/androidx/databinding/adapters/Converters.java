// Stand-in for the androidx data-binding adapters, which no reachable registry serves.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions data binding applies where a color int is bound to a Drawable attribute. */
public class Converters {

    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
