/*
 * Gives PhotoBackupFragment its Hilt setup: a fragment component created on demand, a context
 * wrapper bound to the fragment, and inflater and view-model factory hooks. Both onAttach
 * overloads wrap the host context first and then call inject, which fills the subclass field from
 * the application component's cloud file provider. getContext and inflated views then use the
 * wrapper rather than the raw host context.
 */
package com.galdador.wjlltaqbf.module.backup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.hftn.base.base.BaseBindingFragment;
import com.galdador.storage.module.space.CloudFileManager;

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.resource.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for PhotoBackupFragment; inject() sets hiddenSpaceManager in onAttach, before onCreate
 * runs.
 */
public abstract class Hilt_PhotoBackupFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements ComponentHolder {
    /**
     * Built once by initializeComponentContext and kept afterwards; it is the reference the
     * activity check in onAttach(Activity) compares against.
     */
    public ContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Volatile so generatedComponent's unlocked read sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set inside inject before the lookup, so a second call skips injection even if the first one
     * threw.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is needed only until a manager exists; the inner null check keeps racing
        // threads from making two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no host context and isFragmentGetContextFixDisabled returned false.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * First call only: it wraps the current host context and records the flag from it; it depends
     * on super.onAttach having run.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // Passes on a first attach with no wrapper; a repeat attach must resolve to the same
        // activity instance, otherwise the check fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Shared by both onAttach overloads, so whichever runs first performs injection and the other
     * finds the flag already set.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component or this object is not of the expected
            // type.
            PhotoBackupFragmentComponent photoBackupComponent = (PhotoBackupFragmentComponent) generatedComponent();
            PhotoBackupFragment photoBackupFragment = (PhotoBackupFragment) this;
            // Requires the component to be a FragmentComponent; the value comes from the
            // application component's provider.
            photoBackupFragment.hiddenSpaceManager = (CloudFileManager) ((FragmentComponent) photoBackupComponent).applicationComponent.cloudFileManager.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new context wrapper bound to this fragment is made on each call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
