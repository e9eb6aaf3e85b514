/*
 * Fills one group row: a date text, the fileAll CheckedTextView, and a RecyclerView that is
 * located here but gets no bound values. fileAll is checked when the selectAll list holds every
 * file of the item, and editAll's value goes to ViewUtils.setVisible for fileAll. Setters and
 * LiveData callbacks OR bits into mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears those bits and updates only the views whose inputs changed. The bits are 0x1
 * selectAll, 0x2 editAll, 0x4 item and 0x8 full refresh.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hftn.base.util.ViewUtils;
import com.galdador.wjlltaqbf.data.bean.FileBackup;
import com.galdador.wjlltaqbf.data.bean.FileList;

import app.resource.ResourceIds;

import java.util.List;

public class ItemFileListBindingImpl extends ItemFileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no binding expression, so mapBindings finds it by id and
        // places it at index 3.
        sViewsWithIds.put(ResourceIds.recyclerView_file, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ItemFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the date TextView, 2 fileAll, and 3 the
        // RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observer slot 0 holds selectAll and slot 1 holds editAll.
        super(bindingComponent, root, 2,
                (CheckedTextView) bindings[2],
                (RecyclerView) bindings[3]);

        this.fileAll.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask tested in executeBindings (0xd, 0xc, 0xa), so every view is
            // rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // IDs other than 17, 3 and 5 return false. ID 5 takes a FileList here but a FileInfo in
        // ItemFileBindingImpl, so the value's type must match the binding it is set on.
        if (17 == variableId) {
            setSelectAll((LiveData<List<FileBackup>>) value);
        } else if (3 == variableId) {
            setEditAll((LiveData<Boolean>) value);
        } else if (5 == variableId) {
            setItem((FileList) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelectAll(@Nullable LiveData<List<FileBackup>> selectAll) {
        // Moving the slot-0 observer to the new LiveData makes its value changes arrive through
        // onFieldChange.
        updateLiveDataRegistration(0, selectAll);
        this.mSelectAll = selectAll;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEditAll(@Nullable LiveData<Boolean> editAll) {
        updateLiveDataRegistration(1, editAll);
        this.mEditAll = editAll;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable FileList item) {
        // The FileList is stored but not observed, so changes inside it appear only after setItem
        // or invalidateAll.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectAll((LiveData<List<FileBackup>>) object, fieldId);
            case 1:
                return onChangeEditAll((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectAll(LiveData<List<FileBackup>> selectAll, int fieldId) {
        // fieldId 0 marks selectAll dirty; any other field ID is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditAll(LiveData<Boolean> editAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change made during binding sets
            // a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        List itemFiles = null;
        FileList item = mItem;
        boolean fileAllChecked = false;
        LiveData<List<FileBackup>> selectAll = mSelectAll;
        boolean editAllState = false;
        List<FileBackup> selectAllVal = null;
        LiveData<Boolean> editAll = mEditAll;
        String itemDate = null;

        // 0xd covers selectAll, item and a full refresh, and each of these can change the checked
        // state.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.files
                        itemFiles = item.getFiles();
                    }


                    if (selectAll != null) {
                        // read selectAll.value
                        selectAllVal = selectAll.getValue();
                    }


                    // Example: a selected list [a, b, c] with files [a, b] checks the box, while
                    // files [a, d] leave it unchecked. containsAll on an empty file list is true,
                    // so an item with no files shows checked whenever selectAll has a value. If
                    // either list is null, the box stays unchecked.
                    if (selectAllVal != null && itemFiles != null) {
                        // checked when every file of the item is selected
                        fileAllChecked = selectAllVal.containsAll(itemFiles);
                    }

                // A selectAll-only change (0x1) fails the 0xc test, so the date is neither read
                // nor rewritten.
                if ((dirtyFlags & 0xcL) != 0 && item != null) {
                    // read item.date
                    itemDate = item.getDate();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read editAll.value
            editAllState = ViewDataBinding.safeUnbox(editAll != null ? editAll.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // setChecked runs on every 0xd pass, so a false result clears any earlier check.
            this.fileAll.setChecked(fileAllChecked);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewUtils.setVisible(this.fileAll, editAllState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemDate);
        }
    }
}
