/*
 * Exposes four views of the fragment_mine layout as final fields: a QMUIButton, a LinearLayout, a
 * FrameLayout for a native ad view and a name TextView. It also carries a MineFragment page
 * variable. The constructor receives the views and stores each one once. The static inflate and
 * bind overloads create or attach the binding through ViewDataBinding and cast it to this type,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.galdador.wjlltaqbf.module.main.MineFragment;

import app.resource.LayoutIds;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton btnOpen;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * The four view fields are set only in the constructor and never reassigned, so callers can keep
   * references to them for the life of the binding.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Stays null until the subclass's setPage is called; getPage returns it unchanged.
   */
  @Bindable
  protected MineFragment mPage;

  /**
   * The views are assigned in parameter order, after the base class has received the root and
   * field count.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIButton btnOpen, LinearLayout logo, FrameLayout nativeAdView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.logo = logo;
    this.nativeAdView = nativeAdView;
    this.tvName = tvName;
  }

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_mine, null, false, component));
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component replaces the default one that the three-argument overload would use.
    return ((FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_mine, root, attachToRoot, component));
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_mine);
  }
}
