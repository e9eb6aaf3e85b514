/*
 * Supplies ResultFragment with Hilt wiring: a fragment component created on first use, a context
 * wrapper tied to the fragment, and Hilt-aware inflater and view-model factory hooks. Each
 * onAttach overload wraps the host context once, then calls inject, which sets the subclass's
 * appSettings field from the application component's cloud file provider. Afterwards getContext
 * returns the wrapper and inflaters are cloned around fresh ones.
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
 * Hilt base for ResultFragment; inject() sets appSettings in onAttach, before onCreate runs.
 */
public abstract class Hilt_ResultFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements ComponentHolder {
    /**
     * Created once and held for the life of this object; getContext returns it after the null case
     * is ruled out.
     */
    public ContextWrapper componentContext;
    public boolean contextChecked;
    /**
     * Volatile because generatedComponent reads it without holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Raised at the start of inject, before any lookup, so injection is attempted at most once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls lock-free and the inner one
        // stops a second manager.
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
        // Returns null only while the host context is missing and isFragmentGetContextFixDisabled gave false.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * After the first call this changes nothing; it needs super.onAttach to have run so
     * super.getContext() is not null.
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
        // A first attach has no wrapper yet and passes; a repeat must find the same activity
        // through the wrapper, or the check fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Both onAttach overloads call this; the flag lets only the first call fetch the component and
     * set the field.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            // A component or fragment of another type makes these casts throw ClassCastException.
            ResultFragmentComponent resultComponent = (ResultFragmentComponent) generatedComponent();
            ResultFragment resultFragment = (ResultFragment) this;
            // The component must be a FragmentComponent; the manager is taken from the application
            // component's provider.
            resultFragment.appSettings = (CloudFileManager) ((FragmentComponent) resultComponent).applicationComponent.cloudFileManager.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater in a new context wrapper linked to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
