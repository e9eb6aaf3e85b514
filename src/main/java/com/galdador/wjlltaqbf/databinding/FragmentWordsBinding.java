/*
 * Typed binding for the words fragment layout, keyed by LayoutIds.fragment_words. Every inflate
 * and bind route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, with the
 * component either passed in or taken from DataBindingUtil.getDefaultComponent(). It carries a
 * WordsViewModel and a WordsFragment whose setters are left to a subclass.
 */
package com.galdador.wjlltaqbf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class FragmentWordsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static FragmentWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (FragmentWordsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_words, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentWordsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same path with no parent, so the result is attached nowhere.
        return (FragmentWordsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_words, null, false, component);
    }

    public static FragmentWordsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWordsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Works on a view that already exists.
        return (FragmentWordsBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_words);
    }


    /**
     * Abstract so the subclass can mark itself dirty and request a rebind along with storing mVm.
     */
    public abstract void setVm(@Nullable com.galdador.wjlltaqbf.module.tools.words.WordsViewModel vm);

    @Nullable
    public com.galdador.wjlltaqbf.module.tools.words.WordsViewModel getVm() {
        return mVm;
    }

    public abstract void setPage(@Nullable com.galdador.wjlltaqbf.module.tools.words.WordsFragment page);

    @Nullable
    public com.galdador.wjlltaqbf.module.tools.words.WordsFragment getPage() {
        return mPage;
    }


    /**
     * localFieldCount is forwarded unchanged and tells the base class how many observable fields
     * the subclass watches.
     */
    public FragmentWordsBinding(Object bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

        /**
         * Written by subclass setters, read by the getters above.
         */
        @Bindable
        protected com.galdador.wjlltaqbf.module.tools.words.WordsViewModel mVm;
        @Bindable
        protected com.galdador.wjlltaqbf.module.tools.words.WordsFragment mPage;


}
