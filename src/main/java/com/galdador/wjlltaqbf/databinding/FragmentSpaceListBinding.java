/*
 * Declares the three views and the page and view model variables of the space list layout, which a
 * concrete binding fills in and implements. Every inflate and bind route ends in
 * ViewDataBinding.inflateInternal or bind with LayoutIds.fragment_space_list. Each uses the
 * default component unless the caller passes one. Callers then set the variables through the
 * abstract setters, and the getters return what was last stored.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdador.storage.module.space.SpaceListFragment;
import com.galdador.storage.module.space.SpaceViewModel;

import app.resource.LayoutIds;

/**
 * Binds fragment_space_list: the file list, its count and its empty view, with the page and the
 * space view model as variables.
 */
public abstract class FragmentSpaceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvNum;

  /**
   * Written only by the concrete setPage; getPage returns null until a page is set.
   */
  @Bindable
  protected SpaceListFragment mPage;

  @Bindable
  protected SpaceViewModel mViewModel;

  /**
   * Stores the three views that the concrete binding passes in, after picking them from its view
   * array by id.
   */
  public FragmentSpaceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView rvFile, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvFile = rvFile;
    this.tvNum = tvNum;
  }

  /**
   * Nullable: passing null clears the page, and the concrete setter decides what is rebound.
   */
  public abstract void setPage(@Nullable SpaceListFragment page);

  @Nullable
  public SpaceListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SpaceViewModel viewModel);

  @Nullable
  public SpaceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component, so this form and the two-argument bind are the usual entry
   * points.
   */
  @NonNull
  public static FragmentSpaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSpaceListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_space_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSpaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return (FragmentSpaceListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_space_list, null, false, component);
  }

  public static FragmentSpaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpaceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpaceListBinding)bind(component, view, LayoutIds.fragment_space_list);
  }
}
