/*
 * Declares the binding contract for the item_password_book layout. It exposes a delete ImageView,
 * a CheckedTextView for the password, and one PasswordEntry item with an abstract setter that the
 * subclass implements. Static inflate and bind factories create an instance for that layout, and
 * the short overloads supply the default binding component.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import entity.PasswordEntry;

import app.resource.LayoutIds;

public abstract class ItemPasswordBookBinding extends ViewDataBinding {

    /**
     * Passes the observable slot count to the base class and stores the two views unchanged.
     */
    public ItemPasswordBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemDelete
        , CheckedTextView itemPwd
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDelete = itemDelete;
        this.itemPwd = itemPwd;
    }
    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind when the entry is set.
     */
    public abstract void setItem(@Nullable PasswordEntry Item);

    @Nullable
    public PasswordEntry getItem() {
        return mItem;
    }
    @androidx.annotation.NonNull
    public final ImageView itemDelete;
    @androidx.annotation.NonNull
    public final CheckedTextView itemPwd;
    /**
     * Protected so the subclass setter can assign it. getItem returns it as stored.
     */
    @Bindable
    protected PasswordEntry mItem;
    @androidx.annotation.NonNull
    public static ItemPasswordBookBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemPasswordBookBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to map to this binding type; any other type throws
        // ClassCastException.
        return (ItemPasswordBookBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_password_book, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static ItemPasswordBookBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemPasswordBookBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPasswordBookBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_password_book, null, false, bindingComponent);
    }
    /**
     * Binds a view of item_password_book that is already inflated instead of inflating a new one.
     */
    public static ItemPasswordBookBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPasswordBookBinding bind(@androidx.annotation.NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPasswordBookBinding)bind(bindingComponent, view, LayoutIds.item_password_book);
    }
}
