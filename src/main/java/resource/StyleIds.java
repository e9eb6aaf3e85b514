/*
 * Exposes the transparent bottom-sheet dialog style's resource id under its own name.
 */
package resource;

import com.galdador.wjlltaqbf.R;

/** Style ids by name. */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int BottomSheetDialogTransparent = R.style.BottomSheetDialogTransparent;
}
