/*
 * Gives typed access to a TabLayout and a ViewPager2 from the fragment_my_backup layout, together
 * with a MyBackupFragment page and a BackupViewModel. The views arrive through the constructor and
 * are kept in final fields, while the page and vm are bindable fields whose setters the subclass
 * defines. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * LayoutIds.fragment_my_backup, and bind ends in ViewDataBinding.bind for an existing view; each
 * result is cast to this type.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galdador.wjlltaqbf.module.backup.BackupViewModel;
import com.galdador.wjlltaqbf.module.backup.MyBackupFragment;

import app.resource.LayoutIds;

public abstract class FragmentMyBackupBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MyBackupFragment mPage;

  /**
   * Both mPage and mVm stay null until their abstract setters run, and the getters return them
   * unchanged.
   */
  @Bindable
  protected BackupViewModel mVm;

  /**
   * _localFieldCount is passed straight to the base class before the view fields are assigned.
   */
  public FragmentMyBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Nullable
  public MyBackupFragment getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable MyBackupFragment page);

  @Nullable
  public BackupViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable BackupViewModel vm);

  @NonNull
  public static FragmentMyBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with attachToRoot false, so the returned root is detached.
    return ((FragmentMyBackupBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_my_backup, null, false, component));
  }

  @NonNull
  public static FragmentMyBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentMyBackupBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_my_backup, root, attachToRoot, component));
  }

  public static FragmentMyBackupBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument overload lets a caller supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBackupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBackupBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_my_backup);
  }
}
