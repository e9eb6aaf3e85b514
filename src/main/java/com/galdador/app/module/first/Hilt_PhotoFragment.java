package com.galdador.app.module.first;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.hftn.base.base.BaseBindingFragment;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Every subclass instance must also be a PhotoFragment, or the casts in both onAttach
 * methods fail.
 */
public abstract class Hilt_PhotoFragment<T extends ViewDataBinding>
    extends BaseBindingFragment<T>
    implements ComponentHolder {

  public ContextWrapper componentManager;

  public boolean contextCreated;

  public boolean injected = false;

  public final Object componentLock = new Object();

  /**
   * Volatile so a thread that skips the lock in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * The body runs only once, so later calls keep the first manager even if the base context has
   * changed.
   */
  public final void createComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context this returns null unless contextCreated was recorded true when the
    // manager was made; otherwise the manager itself serves as the context.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    createComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createComponentManager();
    // The flag limits this check to one run even when both onAttach overloads are called.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and the fragment type are checked.
      PhotoFragmentInjector component = (PhotoFragmentInjector) generatedComponent();
      PhotoFragment self = (PhotoFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on each call, so views inflated here get it as their context instead
    // of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before createComponentManager so the comparison uses a manager from an earlier attach;
    // on the first attach it is null and the check passes.
    ContextWrapper contextWrapper = componentManager;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    if (!injected) {
      injected = true;
      PhotoFragmentInjector component = (PhotoFragmentInjector) generatedComponent();
      PhotoFragment self = (PhotoFragment) this;
      component.getClass();
    }
  }
}
