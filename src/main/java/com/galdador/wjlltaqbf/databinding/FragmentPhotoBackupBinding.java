/*
 * Abstract binding for the fragment_photo_backup layout: it exposes the toolbar and recycler view
 * of that layout and holds the page fragment and view model variables, whose setters a subclass
 * must supply. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * LayoutIds.fragment_photo_backup, and every bind overload in ViewDataBinding.bind with the same
 * id. The overloads taking no component pass DataBindingUtil.getDefaultComponent(). The result is
 * cast to this type, so callers work only with the abstract view fields and the getters and
 * setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hfarl.widget.view.Toolbar;
import com.galdador.wjlltaqbf.module.backup.PhotoBackupFragment;
import com.galdador.wjlltaqbf.module.backup.PhotoBackupViewModel;

import app.resource.LayoutIds;

public abstract class FragmentPhotoBackupBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * getPage returns this field as stored; writing it is left to the abstract setPage.
     */
    @Bindable
    protected PhotoBackupFragment mPage;
    @Bindable
    protected PhotoBackupViewModel mVm;

    /**
     * localFieldCount tells the base class how many observable fields the concrete binding tracks;
     * the two views are assigned once and are final.
     */
    public FragmentPhotoBackupBinding(Object bindingComponent, View root, int localFieldCount,
                                      Toolbar actionBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentPhotoBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhotoBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated root is returned without being added to any
        // view group.
        return (FragmentPhotoBackupBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_photo_backup, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoBackupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        return (FragmentPhotoBackupBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_photo_backup, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_photo_backup instead of inflating a new one.
     */
    public static FragmentPhotoBackupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoBackupBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        return (FragmentPhotoBackupBinding) ViewDataBinding.bind(bindingComponent, view,
                LayoutIds.fragment_photo_backup);
    }

    @Nullable
    public PhotoBackupFragment getPage() {
        return mPage;
    }

    public abstract void setPage(@Nullable PhotoBackupFragment page);

    @Nullable
    public PhotoBackupViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable PhotoBackupViewModel vm);
}
