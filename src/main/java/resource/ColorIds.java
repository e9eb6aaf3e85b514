package resource;

import com.galdador.wjlltaqbf.R;

/** Color ids by name. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int color_primary = R.color.color_primary;
}
