/*
 * Declares the typed binding for the fragment_code_look layout. It holds two bindable variables, a
 * CodeLookFragment page and a CodeLookViewModel. Its static factories either inflate that layout
 * or attach to a view that already shows it. Each factory without a component argument forwards to
 * a deprecated overload using DataBindingUtil's default component, and the result of the
 * ViewDataBinding helper is cast to this type.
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

import com.galdador.qrcode.module.code.CodeLookFragment;
import com.galdador.qrcode.module.code.CodeLookViewModel;

import app.resource.LayoutIds;

/**
 * The setters are abstract, so storing a value and scheduling a rebind are left to a subclass; the
 * getters only read the protected fields.
 */
public abstract class FragmentCodeLookBinding extends ViewDataBinding {
  @Bindable
  protected CodeLookFragment mPage;

  @Bindable
  protected CodeLookViewModel mVm;

  public FragmentCodeLookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable CodeLookFragment page);

  @Nullable
  public CodeLookFragment getPage() {
    // Null until setPage has been called with a page.
    return mPage;
  }

  public abstract void setVm(@Nullable CodeLookViewModel vm);

  @Nullable
  public CodeLookViewModel getVm() {
    return mVm;
  }

  public static FragmentCodeLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeLookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which generated binding to build for the view; the cast
    // relies on that binding extending this class.
    return (FragmentCodeLookBinding) bind(component, view, LayoutIds.fragment_code_look);
  }

  @NonNull
  public static FragmentCodeLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCodeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCodeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree, following LayoutInflater's rules.
    return (FragmentCodeLookBinding) inflateInternal(inflater, LayoutIds.fragment_code_look, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCodeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach returns a detached tree that has no parent layout params.
    return (FragmentCodeLookBinding) inflateInternal(inflater, LayoutIds.fragment_code_look, null, false, component);
  }
}
