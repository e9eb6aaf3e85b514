package com.galdador.qrcode.module.code;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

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

/**
 * Hilt base for {@link CodeResultFragment}: wraps the fragment context and hands out its component.
 */
public abstract class Hilt_CodeResultFragment<T extends ViewDataBinding> extends BaseBindingFragment<T>
    implements va.ComponentManagerHolder {

  /** Context wrapper returned by getContext(). */
  public ContextWrapper componentManager;

  /**
   * Set only when the wrapper is first built; while true, getContext returns the wrapper even if
   * the base context is null by then.
   */
  public boolean contextCreated;

  /** Cached component manager. */
  public volatile FragmentComponentManager component;

  /** Guards creation of the component manager. */
  public final Object componentLock = new Object();

  /** Whether the injection step has already run. */
  public boolean injected = false;

  /**
   * Builds the wrapper at most once; later calls keep the first one even if the base context has
   * changed since.
   */
  public final void initContext() {
    if (componentManager == null) {
      Context base = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(base, this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field lets other threads see the manager built under the
   * lock, so only one is ever created.
   */
  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  /**
   * Callers get the wrapper, never the base context itself.
   */
  @Override
  public Context getContext() {
    // Without a base context there is nothing to wrap yet.
    if (super.getContext() == null && !contextCreated) {
      return null;
    } else {
      initContext();
      return componentManager;
    }
  }

  /**
   * Both onAttach overloads share the injected flag, so the injection step runs once per instance,
   * whichever overload comes first.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject here.
      CodeResultFragment_GeneratedInjector injector = (CodeResultFragment_GeneratedInjector) generatedComponent();
      // This cast needs the instance to be a CodeResultFragment; any other subclass fails here on
      // first attach.
      CodeResultFragment fragment = (CodeResultFragment) this;
    }
  }

  /**
   * Each call clones the inflater around a new wrapper, so inflated views get the fragment-scoped
   * context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapped context must belong to the activity being attached.
    Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // This runs after the check, so on a first attach the wrapper is still null and the condition
    // holds.
    initContext();
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject here.
      CodeResultFragment_GeneratedInjector injector = (CodeResultFragment_GeneratedInjector) generatedComponent();
      CodeResultFragment fragment = (CodeResultFragment) this;
    }
  }
}
