/*
 * Declares the typed binding for the item_code_list layout: a checked text view for a whole group
 * and a RecyclerView, plus a code list item and two observed values for selection and edit mode.
 * The setters are abstract, so a subclass stores the protected fields and schedules view updates,
 * while the getters only return those fields. The static inflate and bind overloads all resolve
 * through inflateInternal or bind with LayoutIds.item_code_list, and the shorter forms use
 * DataBindingUtil's default component.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.LayoutIds;

import com.galdador.wjlltaqbf.data.bean.CodeList;
import com.galdador.wjlltaqbf.data.bean.CodeRecord;

import java.util.List;

public abstract class ItemCodeListBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView codeAll;

  @NonNull
  public final RecyclerView recyclerViewCode;

  /**
   * Observed edit flag for the group's checked view.
   */
  @Bindable
  protected LiveData<Boolean> mEditAll;

  /**
   * Holds the group shown by the row; it is read for its date and its codes, and changes inside it
   * are not observed.
   */
  @Bindable
  protected CodeList mItem;

  /**
   * Observed list of selected records; the group counts as selected when this list contains all of
   * the group's codes.
   */
  @Bindable
  protected LiveData<List<CodeRecord>> mSelectAll;

  /**
   * The recycler view is exposed here so that callers can attach an adapter; the binding sets no
   * values on it.
   */
  public ItemCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView codeAll, RecyclerView recyclerViewCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeAll = codeAll;
    this.recyclerViewCode = recyclerViewCode;
  }

  public abstract void setEditAll(@Nullable LiveData<Boolean> editAll);

  @Nullable
  public LiveData<Boolean> getEditAll() {
    return mEditAll;
  }

  public abstract void setItem(@Nullable CodeList item);

  @Nullable
  public CodeList getItem() {
    return mItem;
  }

  public abstract void setSelectAll(@Nullable LiveData<List<CodeRecord>> selectAll);

  @Nullable
  public LiveData<List<CodeRecord>> getSelectAll() {
    return mSelectAll;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the view is not added
   * to it.
   */
  @NonNull
  public static ItemCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal return the binding class generated for item_code_list.
    return ViewDataBinding.<ItemCodeListBinding>inflateInternal(inflater, LayoutIds.item_code_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCodeListBinding>inflateInternal(inflater, LayoutIds.item_code_list, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from item_code_list.
   */
  public static ItemCodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCodeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCodeListBinding)bind(component, view, LayoutIds.item_code_list);
  }
}
