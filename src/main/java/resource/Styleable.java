/*
 * Re-exports the DashLineView attribute array and its indices, so code reading those attributes
 * need not name the app's R class.
 */
package resource;

import com.galdador.wjlltaqbf.R;

/** The DashLineView styleable (values/attrs.xml) and the indices DashLineView reads. */
public final class Styleable {
    private Styleable() {
    }

    /**
     * The index constants below are positions in this array, for use with TypedArray getters after
     * obtainStyledAttributes.
     */
    public static final int[] DashLineView = R.styleable.DashLineView;
    public static final int DashLineView_android_color = R.styleable.DashLineView_android_color;
    public static final int DashLineView_android_dashGap = R.styleable.DashLineView_android_dashGap;
    public static final int DashLineView_android_dashWidth = R.styleable.DashLineView_android_dashWidth;
    public static final int DashLineView_android_strokeWidth = R.styleable.DashLineView_android_strokeWidth;
    public static final int DashLineView_column = R.styleable.DashLineView_column;
    public static final int DashLineView_line = R.styleable.DashLineView_line;
}
