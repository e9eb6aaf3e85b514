/*
 * Binds one file entry of a selectable list: a root ConstraintLayout, two text views, a radius
 * image view and a checked text view. Setters store the File or the selection LiveData, set a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The selection LiveData is observed in
 * local field slot 0, so a new selection value refreshes the check state without another setter
 * call.
 */
package com.galdador.wjlltaqbf.databinding;

import android.text.format.Formatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.internal.mlkit_vision_common.CurrentApp;
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding;
import com.hftn.base.base.BaseApplication;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ItemSelectFileBindingImpl extends ItemSelectFileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 marks the selection LiveData, bit 2 the file, and bit 4 a full refresh from
     * invalidateAll.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSelectFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views: 0 is the root, 1 the radius image view, 2 and 3 the
        // text views and 4 the checked text view, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSelectFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3], (QMUIRadiusImageView) bindings[1], (CheckedTextView) bindings[4]);
        // invalidateAll below overwrites this all-bits value with 4 and schedules the first full
        // binding.
        this.mDirtyFlags = -1L;
        fileName.setTag(null);
        fileSize.setTag(null);
        fileThumb.setTag(null);
        itemCheck.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        boolean selectedItemValueSelected = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String itemGetNameItemGetLength = null;
        File item = this.mItem;
        LiveData<List<File>> selectedItem = this.mSelectedItem;
        String itemLengthItemGetNameItemGetLength = null;
        // 7 covers any change, while 6 limits the file-derived text to file changes or full
        // refreshes. For example, setSelectedItem alone leaves 1, and 1 & 6 is 0, so the name,
        // size and thumbnail keep their values and only the check state is recomputed.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                long itemGetLength;
                if (item != null) {
                    itemLengthItemGetNameItemGetLength = item.getName();
                    itemGetLength = item.length();
                } else {
                    // With no file, the name stays null and the size is formatted from 0 bytes.
                    itemGetLength = 0;
                }
                Map appMap = BaseApplication.appMap;
                itemGetNameItemGetLength = Formatter.formatFileSize(CurrentApp.get(), itemGetLength);
            }
            if (selectedItem != null) {
                List<File> selectedItemValue = null;
                selectedItemValue = selectedItem.getValue();
                if (selectedItemValue != null) {
                    // contains relies on File.equals, which compares paths, so a different File
                    // object with the same path still counts as selected.
                    selectedItemValueSelected = selectedItemValue.contains(item);
                } else {
                    selectedItemValueSelected = false;
                }
            }
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.fileName, itemLengthItemGetNameItemGetLength);
            TextViewBindingAdapter.setText(this.fileSize, itemGetNameItemGetLength);
            ImageBinding.bind(this.fileThumb, item);
        }
        if ((7 & dirtyFlags) != 0) {
            this.itemCheck.setChecked(selectedItemValueSelected);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5 and 20 identify item and selectedItem. Any other id returns false, which tells the
        // caller the variable is not used by this layout.
        if (5 == variableId) {
            setItem((File) variable);
        } else if (20 != variableId) {
            variableSet = false;
        } else {
            setSelectedItem((LiveData) variable);
        }
        return variableSet;
    }

    public void setItem(@Nullable File Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setSelectedItem(@Nullable LiveData<List<File>> SelectedItem) {
        // Registering in slot 0 replaces observation of any earlier LiveData with this one. Its
        // changes then arrive in onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, SelectedItem);
        this.mSelectedItem = SelectedItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    private boolean onChangeSelectedItem(LiveData<List<File>> selectedItem, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the selection dirty.
        // Returning true asks the framework for a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeSelectedItem((LiveData) object, fieldId);
                break;
        }
        return result;
    }
}
