package res;

import com.galdador.wjlltaqbf.R;

/** Ids used as view-tag keys. */
public final class TagIds {
    private TagIds() {
    }

    public static final int qmui_click_timestamp = R.id.qmui_click_timestamp;
}
