/*
 * Holds the page and view-model variables of the fragment_message layout, typed as MessageFragment
 * and TextImageViewModel. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind, and cast
 * the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass implements setPage and setVm.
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

import com.galdador.wjlltaqbf.module.backup.MessageFragment;
import com.galdador.wjlltaqbf.module.backup.TextImageViewModel;

import app.resource.LayoutIds;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @Bindable
  protected MessageFragment mPage;

  @Bindable
  protected TextImageViewModel mVm;

  /**
   * The local field count tells the base class how many observable slots to reserve.
   */
  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MessageFragment getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable MessageFragment page);

  @Nullable
  public TextImageViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable TextImageViewModel vm);

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentMessageBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_message, null, false, component));
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentMessageBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_message, root, attachToRoot, component));
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_message);
  }
}
