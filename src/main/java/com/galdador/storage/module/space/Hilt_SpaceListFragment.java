package com.galdador.storage.module.space;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.galdador.wjlltaqbf.module.base.BaseVbFragment;
import com.galdador.wjlltaqbf.module.base.BaseViewModel;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Builds the component lazily, once per instance; getContext hands out the wrapped
 * componentManager rather than the host's own context.
 */
public abstract class Hilt_SpaceListFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseVbFragment<VB, VM> implements ComponentHolder {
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
     * Ensures that the component manager is initialized.
     * The method initializes the component manager if it has not already been done and
     * stores the flag read from the base context.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component for the fragment.
     * The method creates the component supplier if it has not been initialized.
     * @return The generated component.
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
     * Retrieves the current context of the fragment.
     * The method ensures that the component manager is initialized before returning it.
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
     * Returns the default view model provider factory.
     * @return The default view model provider factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when the fragment is attached to a context.
     * The method ensures that the component manager is initialized and resolves the generated
     * component if not already done.
     * @param context The context to which the fragment is attached.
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
            // SpaceListFragmentComponent.
            SpaceListFragmentComponent component = (SpaceListFragmentComponent) generatedComponent();
            SpaceListFragment fragment = (SpaceListFragment) this;
            // The component declares no members; this only null-checks it.
            component.getClass();
        }
    }

    /**
     * Called to get the LayoutInflater object.
     * The method returns a LayoutInflater cloned in a new component manager context.
     * @param savedInstanceState The Bundle containing the fragment's previous state.
     * @return The LayoutInflater for the fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new context wrapper is made on every call, separate from the stored componentManager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Called when the fragment is attached to an activity.
     * Checks that the fragment is not attached again to a different activity.
     * @param activity The activity to which the fragment is attached.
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
            SpaceListFragmentComponent component = (SpaceListFragmentComponent) generatedComponent();
            SpaceListFragment fragment = (SpaceListFragment) this;
            // The component declares no members; this only null-checks it.
            component.getClass();
        }
    }
}
