/*
 * Binds the result layout, which exposes no view fields. It only carries two bindable variables, a
 * ResultFragment page and a SavedMediaViewModel. Instances come from the inflate or bind
 * overloads, which all pass LayoutIds.fragment_result to the library. A subclass supplies setPage
 * and setVm, and the getters read back the fields.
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

import com.galdador.wjlltaqbf.module.backup.ResultFragment;
import com.galdador.wjlltaqbf.module.backup.SavedMediaViewModel;

import app.resource.LayoutIds;

public abstract class FragmentResultBinding extends ViewDataBinding {
  @Bindable
  protected ResultFragment mPage;

  @Bindable
  protected SavedMediaViewModel mVm;

  /**
   * No views are passed in, so the constructor only forwards the component, root and local field
   * count to ViewDataBinding.
   */
  public FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable ResultFragment page);

  @Nullable
  public ResultFragment getPage() {
    return mPage;
  }

  /**
   * getVm returns null until an implementation of this setter assigns mVm.
   */
  public abstract void setVm(@Nullable SavedMediaViewModel vm);

  @Nullable
  public SavedMediaViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if LayoutIds.fragment_result maps to a different binding
    // type.
    return (FragmentResultBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached to one.
    return (FragmentResultBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_result, null, false, component);
  }

  public static FragmentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout, with the given component.
    return (FragmentResultBinding)bind(component, view, LayoutIds.fragment_result);
  }
}
