package res;

import com.galdador.wjlltaqbf.R;

/** The layout ids CodeItemType returns for its two item types. */
public final class Layouts {
    private Layouts() {
    }

    public static final int item_code = R.layout.item_code;
    public static final int item_file_photo = R.layout.item_file_photo;
}
