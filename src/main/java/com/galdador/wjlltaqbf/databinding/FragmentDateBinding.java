/*
 * Typed binding for the fragment_date layout, carrying a DateFragment page variable and a
 * DateViewModel variable. Its static factories inflate the layout or bind a view that already
 * shows it. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call the ViewDataBinding helpers with fragment_date and cast the result
 * to this type.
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

import com.galdador.wjlltaqbf.module.tools.date.DateFragment;
import com.galdador.wjlltaqbf.module.tools.date.DateViewModel;

import app.resource.LayoutIds;

public abstract class FragmentDateBinding extends ViewDataBinding {
  @Bindable
  protected DateFragment mPage;

  @Bindable
  protected DateViewModel mVm;

  public FragmentDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the subclass stores the page and schedules a rebind; getPage only reads mPage.
   */
  public abstract void setPage(@Nullable DateFragment page);

  @Nullable
  public DateFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable DateViewModel vm);

  @Nullable
  public DateViewModel getVm() {
    // Null until setVm has stored a view model.
    return mVm;
  }

  public static FragmentDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the generated binding for this view, and the cast depends on that
    // binding extending FragmentDateBinding.
    return (FragmentDateBinding) bind(component, view, LayoutIds.fragment_date);
  }

  @NonNull
  public static FragmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root gives layout params and, when attachToRoot is true, becomes the inflated tree's parent.
    return (FragmentDateBinding) inflateInternal(inflater, LayoutIds.fragment_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attach, so the returned tree stands alone.
    return (FragmentDateBinding) inflateInternal(inflater, LayoutIds.fragment_date, null, false, component);
  }
}
