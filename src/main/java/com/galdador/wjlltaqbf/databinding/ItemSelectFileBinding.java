/*
 * Declares the binding contract for the item_select_file layout. It exposes name and size text
 * views, a QMUIRadiusImageView thumbnail and a CheckedTextView. It also holds a File item and a
 * LiveData list of selected files, each with an abstract setter the subclass implements. Static
 * inflate and bind factories create an instance for item_select_file; the short overloads pass the
 * default binding component to the longer deprecated ones.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.resource.LayoutIds;

import java.io.File;
import java.util.List;

public abstract class ItemSelectFileBinding extends ViewDataBinding {

    /**
     * Passes the observable slot count to the base class and stores the four views unchanged.
     */
    public ItemSelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fileName
        , TextView fileSize
        , QMUIRadiusImageView fileThumb
        , CheckedTextView itemCheck
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileThumb = fileThumb;
        this.itemCheck = itemCheck;
    }
    /**
     * Abstract setters leave LiveData registration and dirty tracking to the subclass. The getters
     * return the stored fields directly.
     */
    public abstract void setItem(@Nullable File Item);

    @Nullable
    public File getItem() {
        return mItem;
    }
    public abstract void setSelectedItem(@Nullable LiveData<List<File>> SelectedItem);

    @Nullable
    public LiveData<List<File>> getSelectedItem() {
        return mSelectedItem;
    }
    @androidx.annotation.NonNull
    public final TextView fileName;
    @androidx.annotation.NonNull
    public final TextView fileSize;
    @androidx.annotation.NonNull
    public final QMUIRadiusImageView fileThumb;
    @androidx.annotation.NonNull
    public final CheckedTextView itemCheck;
    @Bindable
    protected File mItem;
    @Bindable
    protected LiveData<List<File>> mSelectedItem;
    /**
     * Inflates item_select_file under root, attaching it only when attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static ItemSelectFileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemSelectFileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to map to this binding type; any other type throws
        // ClassCastException.
        return (ItemSelectFileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_select_file, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @androidx.annotation.NonNull
    public static ItemSelectFileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemSelectFileBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSelectFileBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_select_file, null, false, bindingComponent);
    }
    /**
     * Binds a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ItemSelectFileBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectFileBinding bind(@androidx.annotation.NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSelectFileBinding)bind(bindingComponent, view, LayoutIds.item_select_file);
    }
}
