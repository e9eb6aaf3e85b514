/*
 * Implements ItemVideoBinding. It keeps the root layout, clears the selector's tag, and turns
 * changes to the item, the selection list and edit mode into targeted view updates. Setters record
 * a dirty bit and request a rebind. executeBindings swaps the bits out under the lock and uses
 * masks to decide whether to refresh the selector's visibility, its checked state, or both. Both
 * LiveData inputs are observed, the list in local slot 0 and edit mode in slot 1, so their value
 * changes come back through onFieldChange as the same bits.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resource.ResourceIds;

import com.hftn.base.util.ViewUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.galdador.wjlltaqbf.data.bean.FileBackup;

import java.util.List;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 1 is the selection list, 2 edit mode, 4 the item and 8 a full refresh. invalidateAll
     * replaces this initial all-bits value with 8 during construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.video, 2);
    }

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ItemVideoBindingImpl.sIncludes, ItemVideoBindingImpl.sViewsWithIds));
    }

    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (CheckedTextView) bindings[1], (QMUIRadiusImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.selectVideo.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean editValue = false;
        boolean listVideoValueSelected = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FileBackup item = this.mItem;
        LiveData<List<FileBackup>> listVideo = this.mListVideo;
        LiveData<Boolean> edit = this.mEdit;
        // 0xD is bits 1, 4 and 8, the inputs that decide selection. For example, after setEdit
        // only bit 2 is set, and 2 & 0xD is 0, so the checked state is left alone.
        if ((dirtyFlags & 0xDL) != 0L) {
            List<FileBackup> listVideoValue = null;
            if (listVideo != null) {
                listVideoValue = listVideo.getValue();
            }
            // A null LiveData or a null list leaves listVideoValueSelected false, so the selector
            // is set unchecked.
            if (listVideoValue != null) {
                listVideoValueSelected = listVideoValue.contains(item);
            }
        }
        if ((dirtyFlags & 0xAL) != 0L) {
            // 0xA is bits 2 and 8. safeUnbox turns a null LiveData or a null value into false, so
            // setVisible receives true only when edit mode is explicitly true.
            editValue = ViewDataBinding.safeUnbox(edit != null ? edit.getValue() : null);
            ViewUtils.setVisible(this.selectVideo, editValue);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            this.selectVideo.setChecked(listVideoValueSelected);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 5, 7 and 2 name item, listVideo and edit. Any other id returns false.
        if (5 == variableId) {
            this.setItem((FileBackup) variable);
        } else if (7 == variableId) {
            this.setListVideo((LiveData<List<FileBackup>>) variable);
        } else if (2 == variableId) {
            this.setEdit((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final FileBackup Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setListVideo(@Nullable final LiveData<List<FileBackup>> ListVideo) {
        // Slot 0 observes the list, and registering again drops the observer on any earlier
        // LiveData.
        this.updateLiveDataRegistration(0, ListVideo);
        this.mListVideo = ListVideo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setEdit(@Nullable final LiveData<Boolean> Edit) {
        this.updateLiveDataRegistration(1, Edit);
        this.mEdit = Edit;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    private boolean onChangeListVideo(final LiveData<List<FileBackup>> listVideo, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * fieldId 0 means the LiveData value changed. Any other id is ignored and returns false, so no
     * rebind is requested.
     */
    private boolean onChangeEdit(final LiveData<Boolean> edit, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                result = this.onChangeListVideo((LiveData<List<FileBackup>>) object, fieldId);
                break;
            }
            case 1: {
                result = this.onChangeEdit((LiveData<Boolean>) object, fieldId);
                break;
            }
        }
        return result;
    }
}
