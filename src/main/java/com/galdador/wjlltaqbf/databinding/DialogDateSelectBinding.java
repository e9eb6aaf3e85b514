/*
 * Gives typed access to the cancel and sure text views and the ViewPager2 of the date select
 * dialog layout. It also holds two bindable LiveData<Integer> variables, month and year, that the
 * layout can read. Instances come from the inflate overloads for LayoutIds.dialog_date_select or
 * from bind on a view already inflated from it, and each shorter overload forwards with the
 * default binding component. A concrete subclass supplies the views through the constructor and
 * implements setMonth and setYear. The getters return the stored LiveData objects, not their
 * current values.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.resource.LayoutIds;

public abstract class DialogDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the LiveData object itself, not an Integer; getMonth returns that same object, and null
   * is allowed.
   */
  @Bindable
  protected LiveData<Integer> mMonth;

  @Bindable
  protected LiveData<Integer> mYear;

  /**
   * Stores the three view references handed in by the concrete binding, in the order cancel, sure,
   * viewPager.
   */
  public DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView sure, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
    this.viewPager = viewPager;
  }

  /**
   * Callers pass the LiveData holder, not a month number; the concrete binding implements how it
   * is stored.
   */
  public abstract void setMonth(@Nullable LiveData<Integer> month);

  public abstract void setYear(@Nullable LiveData<Integer> year);

  @Nullable
  public LiveData<Integer> getMonth() {
    return mMonth;
  }

  @Nullable
  public LiveData<Integer> getYear() {
    return mYear;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, LayoutIds.dialog_date_select, null, false, component);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root receives the tree only when attachToRoot is true; otherwise it only shapes layout
    // parameters.
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, LayoutIds.dialog_date_select, root, attachToRoot, component);
  }

  public static DialogDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated; the cast assumes it came from the date select layout.
    return (DialogDateSelectBinding)bind(component, view, LayoutIds.dialog_date_select);
  }
}
