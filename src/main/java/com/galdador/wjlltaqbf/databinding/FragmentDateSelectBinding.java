/*
 * Typed binding for the fragment_date_select layout. It exposes a RecyclerView as a public field
 * plus three bindable variables: an OnItemClickListener, a parent DateViewModel and a
 * DateSelectViewModel. Its factories either inflate the layout or bind an existing view. The short
 * forms pass DataBindingUtil's default component to the deprecated forms, which call the
 * ViewDataBinding helpers with fragment_date_select and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hftn.base.base.OnItemClickListener;
import com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel;
import com.galdador.wjlltaqbf.module.tools.date.DateViewModel;

import app.resource.LayoutIds;

public abstract class FragmentDateSelectBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view a subclass passes in; final and non-null, so callers
   * can set up the list through it directly.
   */
  @NonNull
  public final RecyclerView recyclerViewDate;

  @Bindable
  protected OnItemClickListener mOnItemClick;

  /**
   * Holds a DateViewModel, the type the date page binds as its vm, beside this layout's own
   * DateSelectViewModel in mVm.
   */
  @Bindable
  protected DateViewModel mParentVm;

  @Bindable
  protected DateSelectViewModel mVm;

  /**
   * recyclerViewDate is the only view kept in a field; the other arguments go unchanged to
   * ViewDataBinding.
   */
  public FragmentDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewDate = recyclerViewDate;
  }

  /**
   * All three setters are abstract; the getters only return the protected fields, which stay null
   * until set.
   */
  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  @Nullable
  public OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setParentVm(@Nullable DateViewModel parentVm);

  @Nullable
  public DateViewModel getParentVm() {
    return mParentVm;
  }

  public abstract void setVm(@Nullable DateSelectViewModel vm);

  @Nullable
  public DateSelectViewModel getVm() {
    return mVm;
  }

  public static FragmentDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding for the view, and the cast relies on it
    // extending FragmentDateSelectBinding.
    return (FragmentDateSelectBinding) bind(component, view, LayoutIds.fragment_date_select);
  }

  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views join root; with false, root only lends layout
    // params.
    return (FragmentDateSelectBinding) inflateInternal(inflater, LayoutIds.fragment_date_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a tree with no parent.
    return (FragmentDateSelectBinding) inflateInternal(inflater, LayoutIds.fragment_date_select, null, false, component);
  }
}
