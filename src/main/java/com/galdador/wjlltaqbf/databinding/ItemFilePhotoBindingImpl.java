/*
 * Binds one row that shows a FileBackup. It passes the item's path to ImageBinding.bind for the
 * image view. It checks the CheckedTextView when the selectSingle list contains the item or the
 * select value equals it, and shows or hides that view from the edit value. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and updates only the views whose inputs changed. The
 * three LiveData inputs use registration slots 0 to 2; the plain item is not observed, so setItem
 * must run again to refresh it.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.mlkit_vision_common.ImageBinding;
import com.hftn.base.util.ViewUtils;

public class ItemFilePhotoBindingImpl extends ItemFilePhotoBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id alone; all three mapped views have binding slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated tree into a three-slot array (0 root ConstraintLayout, 1 image, 2 select)
     * and hands it to the private constructor.
     */
    public ItemFilePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of LiveData registration slots used by setEdit, setSelect and
     * setSelectSingle. The casts throw ClassCastException if slots 1 or 2 hold other view types.
     */
    private ItemFilePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckedTextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all three views even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x10 alone matches every mask in
                // executeBindings (0x1e, 0x18, 0x11), so every view is redrawn.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x10 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepted ids match the ids notified in the setters: 5 item, 2 edit, 16 select, 19
        // selectSingle. Any other id returns false and changes nothing. A value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((com.galdador.wjlltaqbf.data.bean.FileBackup) variable);
        }
        else if (2 == variableId) {
            setEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (16 == variableId) {
            setSelect((androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.FileBackup>) variable);
        }
        else if (19 == variableId) {
            setSelectSingle((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galdador.wjlltaqbf.data.bean.FileBackup Item) {
        // Item has no registration, so later changes to its fields are not seen until setItem runs
        // again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Edit) {
        // Slot 0 pairs with case 0 in onFieldChange. Registering before storing moves observation
        // from the previous LiveData to the new one.
        updateLiveDataRegistration(0, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.FileBackup> Select) {
        // Slot 1 pairs with case 1 in onFieldChange.
        updateLiveDataRegistration(1, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSelectSingle(@Nullable androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>> SelectSingle) {
        // Slot 2 pairs with case 2 in onFieldChange.
        updateLiveDataRegistration(2, SelectSingle);
        this.mSelectSingle = SelectSingle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots return
        // false, so they cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelect((androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.FileBackup>) object, fieldId);
            case 2 :
                return onChangeSelectSingle((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEdit(androidx.lifecycle.LiveData<java.lang.Boolean> Edit, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true to
        // ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelect(androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.FileBackup> Select, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectSingle(androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>> SelectSingle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during the view
            // updates sets fresh bits. That change is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPath = null;
        com.galdador.wjlltaqbf.data.bean.FileBackup item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> edit = mEdit;
        androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.FileBackup> select = mSelect;
        androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>> selectSingle = mSelectSingle;
        java.lang.Boolean editGetValue = null;
        boolean selectSingleListContainsItem = false;
        com.galdador.wjlltaqbf.data.bean.FileBackup selectGetValue = null;
        boolean itemEqualsSelectGetValue = false;
        boolean editGetValueBoolean = false;
        java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup> selectSingleGetValue = null;

        // 0x1e covers select, selectSingle, item and invalidate-all, every input of the checked
        // state. An edit-only change (0x1) skips this block.
        if ((dirtyFlags & 0x1eL) != 0) {
            // The path is read only when item or invalidate-all changed, so a selection change
            // alone does not touch the image.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read item.path
                    if (item != null) {
                        itemPath = item.getPath();
                    }
            }


            // read selectSingle.getValue()
            if (selectSingle != null) {
                selectSingleGetValue = selectSingle.getValue();
            }
            // read selectSingle.getValue().contains(item)
            if (selectSingleGetValue != null) {
                // A null LiveData or a null list leaves the result false, so that list then does
                // not count the item as selected.
                selectSingleListContainsItem = selectSingleGetValue.contains(item);
            }
            // The 0x40 and 0x20 bits exist only in this local copy, and 0x20 triggers the read of
            // select below. Example: list [A, B] with item A sets 0x40 and skips select; item C
            // sets 0x20.
            if((dirtyFlags & 0x1eL) != 0) {
                if(selectSingleListContainsItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x11 is edit or invalidate-all, the only inputs of the check view's visibility.
        if ((dirtyFlags & 0x11L) != 0) {
                // read edit.getValue()
                if (edit != null) {
                    editGetValue = edit.getValue();
                }

                // read safeUnbox(edit.getValue())
                editGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editGetValue);
        }
        // Runs only when the list did not contain the item, so select.getValue() is not read
        // otherwise.
        if ((dirtyFlags & 0x20L) != 0) {

                // read select.getValue()
                if (select != null) {
                    selectGetValue = select.getValue();
                }


                // read select.getValue().equals(item)
                if (selectGetValue != null) {
                    // equals is called on the select value, so a null select value leaves the
                    // result false even when item is also null.
                    itemEqualsSelectGetValue = selectGetValue.equals(item);
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            ImageBinding.bind(this.image, itemPath);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Example: item C is not in the list and select holds C. The list test is false, so
            // the equals result true is used and the box is checked. With a null select value it
            // is unchecked.
            this.select.setChecked(selectSingleListContainsItem ? true : itemEqualsSelectGetValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Visibility depends on the edit value alone.
            ViewUtils.setVisible(this.select, editGetValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): edit
        flag 1 (0x2L): select
        flag 2 (0x4L): selectSingle
        flag 3 (0x8L): item
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): selectSingle.getValue().contains(item) is false
        flag 6 (0x40L): selectSingle.getValue().contains(item) is true
    flag mapping end*/
}
