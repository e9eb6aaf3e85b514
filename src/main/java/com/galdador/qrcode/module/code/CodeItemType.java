/*
 * Picks a list row layout from a fixed integer type.
 */
package com.galdador.qrcode.module.code;

import com.hftn.base.base.BaseListAdapter;

public final class CodeItemType extends BaseListAdapter {
    public final int type;
    
    public CodeItemType(int type) {
        super();
        this.type = type;
    }
    
    @Override
    public final int getLayoutRes() {
        // Only type 0 uses item_code; every other value, negatives included, falls back to
        // item_file_photo.
        switch (type) {
            case 0:
                return res.Layouts.item_code;
            default:
                return res.Layouts.item_file_photo;
        }
    }
}
