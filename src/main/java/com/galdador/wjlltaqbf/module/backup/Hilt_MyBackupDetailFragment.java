/*
 * Provides MyBackupDetailFragment with Hilt support: a fragment component built on first request,
 * a context wrapper tied to the fragment, and Hilt-routed inflater and view-model factory. Each
 * onAttach overload wraps the host context once and then runs a one-time step that casts the
 * component to MyBackupDetailFragmentComponent and this object to MyBackupDetailFragment.
 * Afterwards getContext and the inflater expose the wrapped context.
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

public abstract class Hilt_MyBackupDetailFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements ComponentHolder {
    /**
     * Created once and kept even after detach; getContext returns it whenever the null case in
     * getContext does not apply.
     */
    public ContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Volatile so that the lock-free read in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures the injection block runs only once per instance, whichever onAttach overload arrives
     * first.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Only the first caller builds the manager; the check repeated inside the lock covers two
        // threads that raced past the outer check.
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
        // Null comes back only if there is no host context and isFragmentGetContextFixDisabled reported false.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Wraps super.getContext() only on its first run and records the flag for that same host; it
     * relies on being called after super.onAttach.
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
            // Throws ClassCastException if the component or this object has an unexpected type;
            // the block itself sets no fields.
            MyBackupDetailFragmentComponent myBackupDetailFragmentComponent = (MyBackupDetailFragmentComponent) generatedComponent();
            MyBackupDetailFragment myBackupDetailFragment = (MyBackupDetailFragment) this;
            myBackupDetailFragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // On the first attach there is no wrapper and the check passes; later, the wrapper's
        // activity must be identical to the argument or the check fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            MyBackupDetailFragmentComponent myBackupDetailFragmentComponent = (MyBackupDetailFragmentComponent) generatedComponent();
            MyBackupDetailFragment myBackupDetailFragment = (MyBackupDetailFragment) this;
            myBackupDetailFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new context wrapper bound to this fragment is created for each call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
