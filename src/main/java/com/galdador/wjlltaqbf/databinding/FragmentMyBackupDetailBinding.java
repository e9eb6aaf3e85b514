/*
 * Holds four RecyclerViews from the fragment_my_backup_detail layout and three bindable variables:
 * a MyBackupDetailFragment page, a BackupViewModel and a PositionViewModel. The constructor
 * receives the four views in order, recycler1 to recycler4, and keeps them in final fields. Each
 * variable has a getter here and an abstract setter for the subclass. The static inflate and bind
 * overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.fragment_my_backup_detail and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.galdador.wjlltaqbf.module.backup.BackupViewModel;
import com.galdador.wjlltaqbf.module.backup.MyBackupDetailFragment;
import com.galdador.wjlltaqbf.module.backup.PositionViewModel;

import app.resource.LayoutIds;

public abstract class FragmentMyBackupDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RecyclerView recycler3;

  @NonNull
  public final RecyclerView recycler4;

  @Bindable
  protected MyBackupDetailFragment mPage;

  /**
   * There are two view-model slots of different types: viewModel holds a BackupViewModel and vm
   * holds a PositionViewModel, each set through its own setter, so mixing them up fails to
   * compile.
   */
  @Bindable
  protected BackupViewModel mViewModel;

  @Bindable
  protected PositionViewModel mVm;

  /**
   * The four RecyclerView parameters are matched by position, so passing them in another order
   * would store the wrong view in each field without any error.
   */
  public FragmentMyBackupDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler1, RecyclerView recycler2, RecyclerView recycler3,
      RecyclerView recycler4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.recycler3 = recycler3;
    this.recycler4 = recycler4;
  }

  @Nullable
  public MyBackupDetailFragment getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable MyBackupDetailFragment page);

  @Nullable
  public BackupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable BackupViewModel viewModel);

  @Nullable
  public PositionViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable PositionViewModel vm);

  @NonNull
  public static FragmentMyBackupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentMyBackupDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_my_backup_detail, null, false, component));
  }

  @NonNull
  public static FragmentMyBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the three-argument overload with an explicit component; root may be null when
    // attachToRoot is false.
    return ((FragmentMyBackupDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_my_backup_detail, root, attachToRoot, component));
  }

  public static FragmentMyBackupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBackupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentMyBackupDetailBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_my_backup_detail);
  }
}
