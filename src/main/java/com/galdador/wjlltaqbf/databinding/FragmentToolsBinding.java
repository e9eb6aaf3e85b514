/*
 * Declares the tools layout's binding with a single page variable and no view fields. bind and
 * inflate look the binding up by LayoutIds.fragment_tools, using the default component unless one
 * is passed. The concrete class stores the page through setPage.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdador.wjlltaqbf.module.tools.ToolsFragment;

import app.resource.LayoutIds;

/**
 * Base binding for the tools layout. FragmentToolsBindingImpl implements the setter and wires the
 * eight tiles to the page.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {
  /**
   * Stays null until setPage runs, so getPage is null for a freshly bound layout.
   */
  @Bindable
  protected ToolsFragment mPage;

  public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable ToolsFragment page);

  @Nullable
  public ToolsFragment getPage() {
    return mPage;
  }

  /**
   * Uses the default binding component. The view must be the root of the fragment_tools layout.
   */
  public static FragmentToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for fragment_tools is of this type.
    return (FragmentToolsBinding) bind(component, view, LayoutIds.fragment_tools);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the root
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentToolsBinding) inflateInternal(inflater, LayoutIds.fragment_tools, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no parent layout params until the
    // caller adds it.
    return (FragmentToolsBinding) inflateInternal(inflater, LayoutIds.fragment_tools, null, false, component);
  }
}
