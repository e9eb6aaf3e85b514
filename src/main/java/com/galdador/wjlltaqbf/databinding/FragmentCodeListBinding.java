/*
 * Holds typed references for the code list fragment layout: a RecyclerView named
 * recyclerViewHistory, plus two bindable variables, a CodeListFragment page and a
 * CodeListViewModel. The subclass passes the recycler view through the constructor and implements
 * both setters. The getters return the last stored values, or null before any setter call.
 * Instances come from the inflate or bind overloads for LayoutIds.fragment_code_list, which fall
 * back to the default binding component.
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

import com.galdador.qrcode.module.code.CodeListFragment;
import com.galdador.qrcode.module.code.CodeListViewModel;

import app.resource.LayoutIds;

public abstract class FragmentCodeListBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so it keeps referring to the same RecyclerView
     * for the life of this binding.
     */
    @NonNull
    public final RecyclerView recyclerViewHistory;
    @Bindable
    protected CodeListFragment mPage;
    @Bindable
    protected CodeListViewModel mVm;
    /**
     * The subclass supplies the recycler view found in the inflated layout and forwards its local
     * field count unchanged.
     */
    public FragmentCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerViewHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewHistory = recyclerViewHistory;
    }
    /**
     * The subclass implements storing the page and triggering a rebind; getPage only reads the
     * field.
     */
    public abstract void setPage(@Nullable CodeListFragment Page);
    public abstract void setVm(@Nullable CodeListViewModel Vm);

    @Nullable
    public CodeListFragment getPage() {
        return mPage;
    }

    @Nullable
    public CodeListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentCodeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCodeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCodeListBinding bind(@NonNull View view) {
        // Expects a view inflated from the code list layout, because the layout id is fixed in the
        // two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentCodeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id; the cast narrows the result to this
        // binding type.
        return (FragmentCodeListBinding)ViewDataBinding.<FragmentCodeListBinding>inflateInternal(inflater, LayoutIds.fragment_code_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentCodeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and false, matching the single-inflater overload.
        return (FragmentCodeListBinding)ViewDataBinding.<FragmentCodeListBinding>inflateInternal(inflater, LayoutIds.fragment_code_list, null, false, component);
    }

    @Deprecated
    public static FragmentCodeListBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the component first and the fixed layout id last.
        return (FragmentCodeListBinding)bind(component, view, LayoutIds.fragment_code_list);
    }
}
