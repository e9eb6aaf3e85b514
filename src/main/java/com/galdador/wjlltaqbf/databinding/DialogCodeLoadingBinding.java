/*
 * Binding for the code loading dialog layout. It exposes no child views and no variables, only the
 * root reached through the base class. Instances come from the inflate overloads for
 * LayoutIds.dialog_code_loading or from bind on a view already inflated from that layout, and the
 * shorter overloads pass the default binding component along.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class DialogCodeLoadingBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; there are no view fields to set.
   */
  public DialogCodeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCodeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent container.
    return ViewDataBinding.<DialogCodeLoadingBinding>inflateInternal(inflater, LayoutIds.dialog_code_loading, null, false, component);
  }

  @NonNull
  public static DialogCodeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root receives the inflated tree only when attachToRoot is true.
    return ViewDataBinding.<DialogCodeLoadingBinding>inflateInternal(inflater, LayoutIds.dialog_code_loading, root, attachToRoot, component);
  }

  public static DialogCodeLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCodeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the code loading layout.
    return (DialogCodeLoadingBinding)bind(component, view, LayoutIds.dialog_code_loading);
  }
}
