/*
 * Abstract binding for the file-item layout that exposes its ivSelect image view and holds two
 * bindable variables, a FileInfo item and a LiveData<Boolean>, whose setters a concrete subclass
 * implements. Its static inflate and bind factories all go through ViewDataBinding with the
 * item_file layout id, using the default component unless one is passed.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class ItemFileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivSelect;
    // variables
    @Bindable
    protected com.galdador.wjlltaqbf.data.bean.FileInfo mItem;
    /**
     * Only readable through getShowSelect; storing it and rebinding are left to the setShowSelect
     * implementation.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Boolean> mShowSelect;

    public ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSelect
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
    }

    public abstract void setItem(@Nullable com.galdador.wjlltaqbf.data.bean.FileInfo item);

    @Nullable
    public com.galdador.wjlltaqbf.data.bean.FileInfo getItem() {
        return mItem;
    }

    public abstract void setShowSelect(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> showSelect);

    @Nullable
    public androidx.lifecycle.LiveData<java.lang.Boolean> getShowSelect() {
        return mShowSelect;
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot false the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFileBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemFileBinding) ViewDataBinding
            .inflateInternal(inflater, LayoutIds.item_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent means the inflated root gets no layout params from a container.
        return (ItemFileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_file, null, false, bindingComponent);
    }

    public static ItemFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing item_file view rather than inflating a new one.
        return (ItemFileBinding)bind(bindingComponent, view, LayoutIds.item_file);
    }

}
