/*
 * Binds the storage space layout and exposes seven views, among them a login button, a storage
 * bar, a legend container, a tab layout and a QMUIViewPager. It holds two bindable variables, the
 * SpaceFragment page and a SpaceViewModel. Unlike the other bindings, the model variable is named
 * mViewModel and set through setViewModel. Inflate and bind all resolve through
 * LayoutIds.fragment_space, and the abstract setters are left to a subclass.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.galdador.storage.module.space.SpaceFragment;
import com.galdador.storage.module.space.SpaceViewModel;
import com.galdador.wjlltaqbf.view.StorageBarView;

import app.resource.LayoutIds;

public abstract class FragmentSpaceBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and non-null, assigned once from the constructor arguments.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final FrameLayout flSpace;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final StorageBarView storageBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTotalPercent;

  @NonNull
  public final QMUIViewPager viewPager;

  @Bindable
  protected SpaceFragment mPage;

  /**
   * Named mViewModel here, so the accessor pair is setViewModel and getViewModel rather than setVm
   * and getVm.
   */
  @Bindable
  protected SpaceViewModel mViewModel;

  /**
   * The views arrive positionally; swapping two arguments of the same type would bind a field to
   * the wrong view without any compile error.
   */
  public FragmentSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, FrameLayout flSpace, LinearLayout legendContainer,
      StorageBarView storageBarView, TabLayout tabLayout, TextView tvTotalPercent,
      QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.flSpace = flSpace;
    this.legendContainer = legendContainer;
    this.storageBarView = storageBarView;
    this.tabLayout = tabLayout;
    this.tvTotalPercent = tvTotalPercent;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable SpaceFragment page);

  @Nullable
  public SpaceFragment getPage() {
    return mPage;
  }

  /**
   * Until an implementation assigns mViewModel, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable SpaceViewModel viewModel);

  @Nullable
  public SpaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If the parent is null, LayoutInflater ignores attachToRoot and returns the unattached root;
    // the cast then throws ClassCastException if the layout maps to another binding type.
    return (FragmentSpaceBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_space, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy.
    return (FragmentSpaceBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_space, null, false, component);
  }

  public static FragmentSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from LayoutIds.fragment_space instead of inflating
    // again.
    return (FragmentSpaceBinding)bind(component, view, LayoutIds.fragment_space);
  }
}
