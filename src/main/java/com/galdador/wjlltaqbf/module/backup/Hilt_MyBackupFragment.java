/*
 * Equips MyBackupFragment with Hilt wiring: a lazily created fragment component, a context wrapper
 * bound to the fragment, and inflater and view-model factory hooks that use it. During attach the
 * host context is wrapped a single time, followed by a one-time step that casts the component to
 * MyBackupFragmentComponent and this object to MyBackupFragment. From then on getContext and
 * inflated views use the wrapper.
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

public abstract class Hilt_MyBackupFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements ComponentHolder {
    /**
     * Assigned once in initializeComponentContext; later host changes do not replace it.
     */
    public ContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Volatile because generatedComponent checks it before taking componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops the injection block from running twice when both attach callbacks fire for one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps the common path lock-free while guaranteeing a single
        // manager per fragment.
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
        // Returns null only while no host context exists and isFragmentGetContextFixDisabled returned false.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Does nothing once componentContext exists; both onAttach overloads call it only after
     * super.onAttach, when a host context is available.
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
            // These casts throw ClassCastException on a type mismatch; no dependency is written
            // into the fragment here.
            MyBackupFragmentComponent myBackupFragmentComponent = (MyBackupFragmentComponent) generatedComponent();
            MyBackupFragment myBackupFragment = (MyBackupFragment) this;
            myBackupFragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // The first attach has no wrapper and passes; any later attach must trace back to the very
        // same activity or the check fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MyBackupFragmentComponent myBackupFragmentComponent = (MyBackupFragmentComponent) generatedComponent();
            MyBackupFragment myBackupFragment = (MyBackupFragment) this;
            myBackupFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh context wrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
