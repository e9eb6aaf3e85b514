/*
 * Declares the typed binding for the item_color layout, with no view fields and two bindable
 * values: an Integer item and a LiveData Integer selection. A subclass implements the abstract
 * setters and stores the protected fields, and the getters return those fields. All inflate and
 * bind overloads reach ViewDataBinding's inflateInternal or bind with LayoutIds.item_color, and
 * the shorter ones add DataBindingUtil's default component.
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
import androidx.lifecycle.LiveData;

import app.resource.LayoutIds;

/**
 * The layout has no views with ids, so the constructor passes only the component, root and
 * observer-slot count to ViewDataBinding.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  /**
   * A boxed Integer, so it can be null when no value has been set.
   */
  @Bindable
  protected Integer mItem;

  /**
   * Observed Integer that a subclass can compare with mItem; it is held as LiveData so that
   * changes after binding can be observed.
   */
  @Bindable
  protected LiveData<Integer> mSelect;

  public ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which is expected to store the value and schedule a rebind, as
   * the sibling implementations do.
   */
  public abstract void setItem(@Nullable Integer item);

  @Nullable
  public Integer getItem() {
    return mItem;
  }

  public abstract void setSelect(@Nullable LiveData<Integer> select);

  @Nullable
  public LiveData<Integer> getSelect() {
    return mSelect;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent gives only layout parameters; with true, the inflated
    // view is also added to it.
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, LayoutIds.item_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, LayoutIds.item_color, null, false, component);
  }

  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, which builds the binding class registered for item_color
   * around an existing view.
   */
  @Deprecated
  public static ItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemColorBinding)bind(component, view, LayoutIds.item_color);
  }
}
