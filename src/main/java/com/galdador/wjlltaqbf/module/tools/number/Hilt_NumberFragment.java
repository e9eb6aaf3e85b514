/*
 * Hilt base class for NumberFragment that wraps the fragment's context with
 * FragmentComponentManager and runs an injection step once on attach. Both onAttach overloads
 * build the wrapped context, then on the first attach fetch the generated component, creating the
 * component manager inline with a double-checked lock. That step only casts the component to
 * NumberFragmentInjector, an interface with no methods, and calls getClass, so no fragment field
 * is assigned here. getContext and onGetLayoutInflater expose the wrapped context to callers and
 * inflated views.
 */
package com.galdador.wjlltaqbf.module.tools.number;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.hftn.base.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NumberFragment<T extends ViewDataBinding> extends BaseBindingFragment<T>
    implements va.ComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_NumberFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper and reads the fix flag; afterwards both stay
            // as set.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager at most once: the unlocked check skips the lock once set, and the
        // locked check stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null while detached unless the fix was disabled, in which case the earlier wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Setting the flag first makes repeated attaches skip this block; the cast throws
        // ClassCastException if the component does not implement NumberFragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((NumberFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Checks that a wrapper from an earlier attach belongs to this activity before
        // initialization reuses it.
        boolean isValidContext = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
        Preconditions.checkState(isValidContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((NumberFragmentInjector) generatedComponent()).getClass();
        }
    }
}
