/*
 * Declares the typed binding for the item_code layout: an image view and a checked text view, plus
 * three bindable values (a LiveData list of code records, a LiveData edit flag, and one code
 * record). The setters are abstract and the fields are protected, so a subclass stores each value
 * and schedules the UI update, while the getters here only read those fields back. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * LayoutIds.item_code; the shorter overloads pass DataBindingUtil's default component.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resource.LayoutIds;

import com.galdador.wjlltaqbf.data.bean.CodeRecord;

import java.util.List;

public abstract class ItemCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckedTextView select;

  /**
   * Observed list of records; the subclass compares mItem against its current value to set the
   * checked state.
   */
  @Bindable
  protected LiveData<List<CodeRecord>> mCodeList;

  @Bindable
  protected LiveData<Boolean> mEdit;

  /**
   * A plain record, not LiveData, so changes inside it are not observed; only calling setItem
   * again triggers an update.
   */
  @Bindable
  protected CodeRecord mItem;

  public ItemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CheckedTextView select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.select = select;
  }

  public abstract void setCodeList(@Nullable LiveData<List<CodeRecord>> codeList);

  @Nullable
  public LiveData<List<CodeRecord>> getCodeList() {
    return mCodeList;
  }

  public abstract void setEdit(@Nullable LiveData<Boolean> edit);

  @Nullable
  public LiveData<Boolean> getEdit() {
    return mEdit;
  }

  public abstract void setItem(@Nullable CodeRecord item);

  @Nullable
  public CodeRecord getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data binding library which generated binding to build for the
    // inflated view.
    return ViewDataBinding.<ItemCodeBinding>inflateInternal(inflater, LayoutIds.item_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemCodeBinding>inflateInternal(inflater, LayoutIds.item_code, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from item_code, instead of inflating a new one.
   */
  public static ItemCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCodeBinding)bind(component, view, LayoutIds.item_code);
  }
}
