/*
 * Holds the bindable variables for the code fragment layout: a CodeFragment page and a
 * CodeGenerateViewModel. It exposes no view fields. The subclass implements both setters, and the
 * getters return whatever was last stored, or null before any setter call. Instances come from the
 * inflate or bind overloads tied to LayoutIds.fragment_code, which fall back to the default
 * binding component when none is given.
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

import com.galdador.qrcode.module.code.CodeFragment;
import com.galdador.qrcode.module.code.CodeGenerateViewModel;

import app.resource.LayoutIds;

public abstract class FragmentCodeBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setPage can write it before requesting a rebind.
     */
    @Bindable
    protected CodeFragment mPage;
    @Bindable
    protected CodeGenerateViewModel mVm;
    /**
     * The constructor takes no views, so the layout is reached only through the root and its
     * variables.
     */
    public FragmentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPage(@Nullable CodeFragment Page);
    public abstract void setVm(@Nullable CodeGenerateViewModel Vm);

    @Nullable
    public CodeFragment getPage() {
        return mPage;
    }

    @Nullable
    public CodeGenerateViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCodeBinding bind(@NonNull View view) {
        // Expects a view inflated from the code layout, because the layout id is fixed in the
        // two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id; the cast narrows the result to this type.
        return (FragmentCodeBinding)ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, LayoutIds.fragment_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and false, matching the single-inflater overload.
        return (FragmentCodeBinding)ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, LayoutIds.fragment_code, null, false, component);
    }

    @Deprecated
    public static FragmentCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first, then the view, then the fixed layout id.
        return (FragmentCodeBinding)bind(component, view, LayoutIds.fragment_code);
    }
}
