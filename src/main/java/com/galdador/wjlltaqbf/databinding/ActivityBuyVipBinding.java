/*
 * Exposes typed handles to the views of the activity_buy_vip layout and holds two bindable
 * variables, a BuyVipActivity page and a BuyVipViewModel, which a concrete subclass consumes when
 * it rebinds. Callers get an instance through the static inflate or bind factories. All of them
 * pass the same layout id to ViewDataBinding.inflateInternal or bind, and they can then supply
 * data through setPage and setVm. The view fields are final and assigned once in the constructor,
 * so they stay fixed for the life of the binding, while the two variables may be replaced or
 * cleared at any time.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hftn.base.base.buyvip.BuyVipViewModel;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.galdador.wjlltaqbf.module.main.BuyVipActivity;

import app.resource.LayoutIds;

public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView aliPay;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView buyBack;

  @NonNull
  public final TextView checkVip;

  @NonNull
  public final CheckedTextView payAgreement;

  @NonNull
  public final QMUIButton payNow;

  @NonNull
  public final TextView wechatPay;

  /**
   * Read back by getPage and assigned by the subclass's setPage; it is null until a page is set.
   */
  @Bindable
  protected BuyVipActivity mPage;

  @Bindable
  protected BuyVipViewModel mVm;

  /**
   * The seven views arrive already resolved and cast by the subclass. _localFieldCount tells the
   * base class how many observable fields it will track.
   */
  public ActivityBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView aliPay, FrameLayout background, ImageView buyBack, TextView checkVip,
      CheckedTextView payAgreement, QMUIButton payNow, TextView wechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPay = aliPay;
    this.background = background;
    this.buyBack = buyBack;
    this.checkVip = checkVip;
    this.payAgreement = payAgreement;
    this.payNow = payNow;
    this.wechatPay = wechatPay;
  }

  public abstract void setPage(@Nullable BuyVipActivity page);

  @Nullable
  public BuyVipActivity getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable BuyVipViewModel vm);

  @Nullable
  public BuyVipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because this layout id maps to this binding type. With attachToRoot
    // false, the inflated root is returned without being added to root.
    return (ActivityBuyVipBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_buy_vip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityBuyVipBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_buy_vip, null, false, bindingComponent);
  }

  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyVipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an already inflated view instead of inflating, so view must be the root of an
    // activity_buy_vip layout for the cast to succeed.
    return (ActivityBuyVipBinding)bind(bindingComponent, view, LayoutIds.activity_buy_vip);
  }
}
