/*
 * Abstract binding for the fragment_photo layout that carries a PhotoFragment page and a
 * PhotoCleanViewModel and exposes no view fields; FragmentPhotoBindingImpl keeps its views in
 * private fields. The setters are abstract, and the implementation uses them to mark dirty bits
 * and request a rebind. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * LayoutIds.fragment_photo, and the bind overloads reach ViewDataBinding.bind. Where no component
 * is given, DataBindingUtil's default component is used.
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

import com.galdador.app.module.first.PhotoFragment;
import com.galdador.app.module.first.PhotoCleanViewModel;

import app.resource.LayoutIds;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
    @Bindable
    protected PhotoFragment mPage;
    @Bindable
    protected PhotoCleanViewModel mVm;

    /**
     * No views are passed in; FragmentPhotoBindingImpl calls this with 6, one local field per
     * observed LiveData string.
     */
    public FragmentPhotoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, keeping the caller's
        // parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the new root is returned detached.
        return (FragmentPhotoBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_photo, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        return (FragmentPhotoBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_photo, root, attachToRoot, bindingComponent);
    }

    public static FragmentPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an existing view inflated from fragment_photo rather than inflating a new one.
        return (FragmentPhotoBinding) ViewDataBinding.bind(bindingComponent, view,
                LayoutIds.fragment_photo);
    }

    @Nullable
    public PhotoFragment getPage() {
        return mPage;
    }

    /**
     * FragmentPhotoBindingImpl implements this by setting bit 0x80, which passes the page on to
     * its four included cards.
     */
    public abstract void setPage(@Nullable PhotoFragment page);

    @Nullable
    public PhotoCleanViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable PhotoCleanViewModel vm);
}
