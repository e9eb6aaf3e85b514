/*
 * Declares the binding for the item_file_list layout. It exposes a CheckedTextView and a
 * RecyclerView as fields, and holds three bindable variables: a LiveData list of FileBackup
 * entries, a LiveData Boolean, and a FileList item. Static inflate and bind methods create it.
 * Getters read the protected fields, while the setters are abstract; ItemFileListBindingImpl
 * supplies their storage, observation and rebinding.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galdador.wjlltaqbf.data.bean.FileBackup;
import com.galdador.wjlltaqbf.data.bean.FileList;

import app.resource.LayoutIds;

import java.util.List;

public abstract class ItemFileListBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final CheckedTextView fileAll;
    @NonNull
    public final RecyclerView recyclerViewFile;
    // variables
    @Bindable
    protected LiveData<List<FileBackup>> mSelectAll;
    @Bindable
    protected LiveData<Boolean> mEditAll;
    @Bindable
    protected FileList mItem;

    public ItemFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CheckedTextView fileAll,
                                  RecyclerView recyclerViewFile) {
        // _localFieldCount is the number of observer slots the concrete binding registers with;
        // ItemFileListBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.fileAll = fileAll;
        this.recyclerViewFile = recyclerViewFile;
    }

    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is false, the parent only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates LayoutIds.item_file_list and returns the binding for its root
        // view.
        return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, LayoutIds.item_file_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is created without parent layout parameters and is
        // not attached.
        return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, LayoutIds.item_file_list, null, false, component);
    }

    @Deprecated
    public static ItemFileListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_file_list instead of inflating a new one.
        return ViewDataBinding.<ItemFileListBinding>bind(component, view, LayoutIds.item_file_list);
    }

    public static ItemFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LiveData<List<FileBackup>> getSelectAll() {
        return this.mSelectAll;
    }

    /**
     * ItemFileListBindingImpl registers this LiveData at slot 0 and rebinds fileAll's checked
     * state when it changes.
     */
    public abstract void setSelectAll(@Nullable LiveData<List<FileBackup>> selectAll);

    @Nullable
    public LiveData<Boolean> getEditAll() {
        return this.mEditAll;
    }

    public abstract void setEditAll(@Nullable LiveData<Boolean> editAll);

    @Nullable
    public FileList getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable FileList item);
}
