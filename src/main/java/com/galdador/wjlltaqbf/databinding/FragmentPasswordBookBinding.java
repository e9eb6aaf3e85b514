/*
 * Declares the password book screen's views (two add ImageViews, a title TextView, a FrameLayout
 * for a native ad and a RecyclerView) along with page and vm bindable variables. It also provides
 * factories that inflate or bind the fragment_password_book layout. The short overloads forward to
 * the deprecated ones using DataBindingUtil's default component. The setters are abstract and left
 * to a subclass, and the getters return the stored fields.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.LayoutIds;

import com.galdador.wjlltaqbf.module.pwdbook.PasswordBookFragment;
import com.galdador.wjlltaqbf.module.pwdbook.PasswordBookViewModel;

public abstract class FragmentPasswordBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView add2;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so that subclass setters can assign it. The getters return the last value set, or
   * null until then.
   */
  @Bindable
  protected PasswordBookFragment mPage;

  @Bindable
  protected PasswordBookViewModel mVm;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the five view references
   * are final and fixed here.
   */
  public FragmentPasswordBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView add2, TextView fragmentTitle, FrameLayout nativeAdView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.add2 = add2;
    this.fragmentTitle = fragmentTitle;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable PasswordBookFragment page);

  @Nullable
  public PasswordBookFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PasswordBookViewModel vm);

  @Nullable
  public PasswordBookViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPasswordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasswordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPasswordBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentPasswordBookBinding>inflateInternal(inflater, LayoutIds.fragment_password_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has default layout parameters.
    return ViewDataBinding.<FragmentPasswordBookBinding>inflateInternal(inflater, LayoutIds.fragment_password_book, null, false, component);
  }

  @Deprecated
  public static FragmentPasswordBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an already-inflated view, checked against the fragment_password_book
    // layout.
    return (FragmentPasswordBookBinding)bind(component, view, LayoutIds.fragment_password_book);
  }
}
