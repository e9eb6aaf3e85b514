/*
 * Declares the typed binding for the translate fragment layout: static inflate and bind helpers
 * resolve LayoutIds.fragment_translate through ViewDataBinding, and the object holds a view model
 * and a page that a concrete subclass sets. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.galdador.wjlltaqbf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class FragmentTranslateBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout's binding is of this type; root and attachToRoot
        // pass straight through.
        return (FragmentTranslateBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_translate, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return (FragmentTranslateBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_translate, null, false, component);
    }

    public static FragmentTranslateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTranslateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated rather than creating one.
        return (FragmentTranslateBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_translate);
    }


    /**
     * The subclass stores the value in mVm, which the getter below returns.
     */
    public abstract void setVm(@Nullable com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel vm);

    @Nullable
    public com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel getVm() {
        return mVm;
    }

    public abstract void setPage(@Nullable com.galdador.wjlltaqbf.module.tools.translate.TranslateFragment page);

    @Nullable
    public com.galdador.wjlltaqbf.module.tools.translate.TranslateFragment getPage() {
        return mPage;
    }


    public FragmentTranslateBinding(Object bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

        /**
         * Protected so subclass setters can assign them; null until set.
         */
        @Bindable
        protected com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel mVm;
        @Bindable
        protected com.galdador.wjlltaqbf.module.tools.translate.TranslateFragment mPage;


}
