/*
 * Typed binding for the fragment_code_result layout. It pairs a CodeResultFragment page variable
 * with a CodeViewModel variable. It offers static factories that inflate the layout or bind a view
 * already showing it. The short overloads fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, which call the ViewDataBinding helpers with fragment_code_result
 * and cast what they return.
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

import com.galdador.qrcode.module.code.CodeResultFragment;
import com.galdador.qrcode.module.code.CodeViewModel;

import app.resource.LayoutIds;

public abstract class FragmentCodeResultBinding extends ViewDataBinding {
  @Bindable
  protected CodeResultFragment mPage;

  @Bindable
  protected CodeViewModel mVm;

  public FragmentCodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, like setVm: a subclass must store the value and request a rebind, while getPage just
   * returns the protected field.
   */
  public abstract void setPage(@Nullable CodeResultFragment page);

  @Nullable
  public CodeResultFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable CodeViewModel vm);

  @Nullable
  public CodeViewModel getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  public static FragmentCodeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding the helper creates for this view; the cast
    // holds only if that binding is a subclass of this type.
    return (FragmentCodeResultBinding) bind(component, view, LayoutIds.fragment_code_result);
  }

  @NonNull
  public static FragmentCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added under root; with false, root only
    // supplies layout params.
    return (FragmentCodeResultBinding) inflateInternal(inflater, LayoutIds.fragment_code_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a tree that is not attached to any parent.
    return (FragmentCodeResultBinding) inflateInternal(inflater, LayoutIds.fragment_code_result, null, false, component);
  }
}
