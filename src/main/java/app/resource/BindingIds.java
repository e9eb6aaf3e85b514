/*
 * Maps each binding id to the name of its bindable property, so an id can be turned back into its
 * name.
 */
package app.resource;

import android.util.SparseArray;

public abstract class BindingIds {

    /**
     * The initial capacity of 27 equals the 27 ids, 0 to 26; get on an id outside that set returns
     * null.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(27);

    static{
        // SparseArray keeps its keys sorted, so putting 1 before 0 still stores id 0 first.
        idToName.put(1, "CodeList");
        idToName.put(0, "_all");
        idToName.put(2, "edit");
        idToName.put(3, "editAll");
        idToName.put(4, "iconResId");
        idToName.put(5, "item");
        idToName.put(6, "listMusic");
        idToName.put(7, "listVideo");
        idToName.put(8, "message");
        idToName.put(9, "month");
        idToName.put(10, "onClick");
        idToName.put(11, "onClickAll");
        idToName.put(12, "onItemClick");
        idToName.put(13, "page");
        idToName.put(14, "parentVm");
        idToName.put(15, "position");
        idToName.put(16, "select");
        idToName.put(17, "selectAll");
        idToName.put(18, "selectDate");
        idToName.put(19, "selectSingle");
        idToName.put(20, "selectedItem");
        idToName.put(21, "showSelect");
        idToName.put(22, "title");
        idToName.put(23, "type");
        idToName.put(24, "viewModel");
        idToName.put(25, "vm");
        idToName.put(26, "year");
    }
}
