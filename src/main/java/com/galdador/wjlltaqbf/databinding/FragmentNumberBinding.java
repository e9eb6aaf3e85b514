/*
 * Declares the number tool screen's views (a horizontal scroll view, an included
 * IncludeNumberBinding and an input TextView), its bindable variables, and the static factories
 * for the fragment_number layout. The short inflate and bind overloads forward to the deprecated
 * ones using DataBindingUtil's default component, and those call inflateInternal or bind with
 * LayoutIds.fragment_number. Setters are abstract and are implemented by
 * FragmentNumberBindingImpl.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

import com.galdador.wjlltaqbf.module.tools.number.NumberFragment;
import com.galdador.wjlltaqbf.module.tools.number.NumberViewModel;

public abstract class FragmentNumberBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView horizontal2;

  @NonNull
  public final IncludeNumberBinding includeLayout;

  @NonNull
  public final TextView input;

  /**
   * Protected so that subclass setters can assign it. The getters return the last value set, or
   * null until then.
   */
  @Bindable
  protected View.OnClickListener mOnClickAll;

  @Bindable
  protected NumberFragment mPage;

  @Bindable
  protected NumberViewModel mVm;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; view references are fixed
   * once here.
   */
  public FragmentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView horizontal2, IncludeNumberBinding includeLayout, TextView input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontal2 = horizontal2;
    this.includeLayout = includeLayout;
    this.input = input;
  }

  public abstract void setOnClickAll(@Nullable View.OnClickListener onClickAll);

  @Nullable
  public View.OnClickListener getOnClickAll() {
    return mOnClickAll;
  }

  public abstract void setPage(@Nullable NumberFragment page);

  @Nullable
  public NumberFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable NumberViewModel vm);

  @Nullable
  public NumberViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentNumberBinding>inflateInternal(inflater, LayoutIds.fragment_number, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has default layout parameters.
    return ViewDataBinding.<FragmentNumberBinding>inflateInternal(inflater, LayoutIds.fragment_number, null, false, component);
  }

  @Deprecated
  public static FragmentNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an already-inflated view, checked against the fragment_number layout.
    return (FragmentNumberBinding)bind(component, view, LayoutIds.fragment_number);
  }
}
