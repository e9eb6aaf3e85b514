/*
 * Keeps a RecyclerView in step with the view model's goods list and price map for the buy-VIP
 * layout. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads vm.priceMap and
 * vm.goodsList, re-registers the LiveData in observer slot 0, and hands the list, map and page to
 * ViewUtils.setupGoodsList. Any dirty bit inside mask 0xf leads to the same full pass.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hftn.base.base.buyvip.BuyVipViewModel;
import com.hftn.base.data.bean.ChannelGroups;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.galdador.wjlltaqbf.module.main.BuyVipActivity;

import app.resource.LayoutIds;
import app.resource.ResourceIds;

public class ActivityBuyVipBindingImpl extends ActivityBuyVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 2 to 8 are found by id; slot 0 (root)
    // and slot 1 (RecyclerView) are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.background, 2);
    sViewsWithIds.put(ResourceIds.buy_back, 3);
    sViewsWithIds.put(ResourceIds.ali_pay, 4);
    sViewsWithIds.put(ResourceIds.wechat_pay, 5);
    sViewsWithIds.put(ResourceIds.pay_now, 6);
    sViewsWithIds.put(ResourceIds.pay_agreement, 7);
    sViewsWithIds.put(ResourceIds.check_vip, 8);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * Reached only through slot 1 and used as the target passed to setupGoodsList.
   */
  @NonNull
  private final RecyclerView mboundView1;

  public ActivityBuyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indices 0 through 8, which the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBuyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single LiveData observer slot, which vm.goodsList
    // uses.
    super(bindingComponent, root, 1
        , (CheckedTextView) bindings[4]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (CheckedTextView) bindings[7]
        , (QMUIButton) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings pushes state even if setVm or setPage
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x8 alone is enough because executeBindings tests the whole
        // 0xf mask.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 25 routes to setVm and id 13 to setPage. Any other id returns false and changes nothing.
    if (25 == variableId) {
        setVm((BuyVipViewModel) variable);
    }
    else if (13 == variableId) {
        setPage((BuyVipActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable BuyVipActivity Page) {
    this.mPage = Page;
    synchronized(this) {
      // Set under the same monitor that executeBindings uses to snapshot and reset the flags.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable BuyVipViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field; changes reported for any other slot return false.
        return onChangeVmGoodsList((MutableLiveData<java.util.List<ChannelGroups>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmGoodsList(MutableLiveData<java.util.List<ChannelGroups>> VmGoodsList, int fieldId) {
    // field id 0 stands for "all properties"
    if (fieldId == 0) {
      // Returning true tells the base class a rebind is needed. Non-zero field ids leave the flags
      // untouched.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset happen in one locked step, so a change arriving during the pass sets
      // fresh bits and schedules another rebind.
      mDirtyFlags = 0;
    }
    java.util.Map vmPriceMap = null;
    java.util.List<ChannelGroups> vmGoodsListGet = null;
    androidx.lifecycle.MutableLiveData<java.util.List<ChannelGroups>> vmGoodsList = null;
    BuyVipViewModel vm = mVm;
    BuyVipActivity page = mPage;

    // page is only passed through to setupGoodsList. setPage sets 0x4, which falls inside the 0xf
    // mask, so it also triggers a full pass.
    if ((dirtyFlags & 0xfL) != 0) {



        if (vm != null) {
          // read vm.priceMap
          vmPriceMap = vm.priceMap;
          // read vm.goodsList
          vmGoodsList = vm.goodsList;
        }
        // Runs even when vmGoodsList is null, so a previous model's LiveData stops being observed
        // once vm is replaced or cleared.
        updateLiveDataRegistration(0, vmGoodsList);


        if (vmGoodsList != null) {
          // read vm.goodsList.getValue()
          vmGoodsListGet = vmGoodsList.getValue();
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Example: setVm with a model whose list LiveData holds no value leaves dirtyFlags at 0x2.
      // That matches the mask, so setupGoodsList receives a null list with that model's price map;
      // with vm null, both list and map are null.
      com.hftn.base.util.ViewUtils.setupGoodsList(this.mboundView1, LayoutIds.item_vip_goods, vmGoodsListGet, vmPriceMap, page, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.goodsList
      flag 1 (0x2L): vm
      flag 2 (0x4L): page
      flag 3 (0x8L): null
    flag mapping end*/
}
