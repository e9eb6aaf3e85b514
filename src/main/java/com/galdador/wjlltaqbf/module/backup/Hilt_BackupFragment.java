/*
 * Gives BackupFragment a Hilt fragment component built on first use, a fragment-bound context
 * wrapper, and a Hilt-aware inflater and view-model factory. Both onAttach overloads wrap the host
 * context once and then run a single injection step that casts the component to
 * BackupFragmentComponent and this object to BackupFragment. Code that later calls getContext or
 * inflates views gets the wrapper rather than the host context.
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

import component.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BackupFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements ComponentHolder {
    /**
     * Set by initializeComponentContext and never reset here, so it survives detach and is what
     * getContext keeps returning.
     */
    public ContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Declared volatile so a manager created under the lock is seen whole by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists; re-checking inside it keeps creation to
        // a single manager.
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
        // Null is returned only when there is no host context and isFragmentGetContextFixDisabled gave false.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Idempotent: once componentContext is set, later calls change nothing, including
     * contextChecked.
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
        if (!injected) {
            injected = true;
            // The casts fail with ClassCastException if the types do not match; no field of the
            // subclass is set.
            BackupFragmentComponent backupComponent = (BackupFragmentComponent) generatedComponent();
            BackupFragment backupFragment = (BackupFragment) this;
            backupComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper must lead back to
        // this same activity, else the check fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            BackupFragmentComponent backupComponent = (BackupFragmentComponent) generatedComponent();
            BackupFragment backupFragment = (BackupFragment) this;
            backupComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh context wrapper tied to this fragment is made on every call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
