package com.galdador.wjlltaqbf.module.pwdbook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.hftn.base.base.BaseBindingFragment;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Builds the component lazily, once per instance; getContext hands out the wrapped
 * componentManager rather than the host's own context.
 */
public abstract class Hilt_PasswordBookFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements ComponentHolder {
    public ContextWrapper componentManager;
    /**
     * Volatile so that a thread seeing a non-null supplier also sees it fully built, which the
     * double check in generatedComponent relies on.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock = new Object();
    /**
     * Set only when componentManager is first created and never updated, so it keeps the value
     * read at the first attach.
     */
    public boolean hiltContextReady;
    public boolean injected = false;

    /**
     * Creates the component manager for the current fragment if it has not been created yet
     * and stores the flag read from the base context.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated Hilt component for the current fragment.
     * Creates the component supplier if it has not been created.
     * @return The generated Hilt component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentSupplier == null) {
            // The lock allows only one FragmentComponentManager to be made even if two threads find the field null at
            // the same time.
            synchronized (componentLock) {
                if (componentSupplier == null) componentSupplier = new FragmentComponentManager(this);
            }
        }
        return componentSupplier.generatedComponent();
    }

    /**
     * Retrieves the context associated with the fragment.
     * Ensures the component manager is initialized before returning it.
     * @return The component manager, or null if the base context is missing and the flag is unset.
     */
    @Override
    public Context getContext() {
        // The flag can only be true after a manager exists, so this path never builds the manager
        // from a null base context.
        if (super.getContext() == null && !hiltContextReady) return null;
        this.ensureComponentManager();
        return this.componentManager;
    }

    /**
     * Retrieves the default view model provider factory.
     * @return The default view model provider factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when the fragment is attached to a Context.
     * Ensures the component manager is initialized and resolves the generated component once.
     * @param context The context to attach the fragment to.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // Both attach overloads reach this block; the flag limits the cast and null check to
        // whichever runs first.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // PasswordBookComponent.
            PasswordBookComponent component = (PasswordBookComponent) generatedComponent();
            PasswordBookFragment fragment = (PasswordBookFragment) this;
            // The component declares no members; this only null-checks it.
            component.getClass();
        }
    }

    /**
     * Creates a LayoutInflater for the fragment.
     * Clones the current LayoutInflater in a new component manager context wrapping it.
     * @param savedInstanceState The saved instance state.
     * @return The LayoutInflater for the fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new context wrapper is made on every call, separate from the stored componentManager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Called when the fragment is attached to an Activity.
     * Checks that the fragment is not attached again to a different activity, ensures the
     * component manager is initialized and resolves the generated component once.
     * @param activity The activity to attach the fragment to.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must be read before ensureComponentManager, which always leaves the field non-null
        // and would hide the first-attach case.
        ContextWrapper componentManager = this.componentManager;
        // This passes on the first attach, or when findActivity returns this same activity instance.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        this.ensureComponentManager();
        if (!injected) {
            injected = true;
            PasswordBookComponent component = (PasswordBookComponent) generatedComponent();
            PasswordBookFragment fragment = (PasswordBookFragment) this;
            // The component declares no members; this only null-checks it.
            component.getClass();
        }
    }
}
