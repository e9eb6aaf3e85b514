/*
 * Enables or disables the save view of the picture-split layout according to the view model's
 * processing LiveData. setVm and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, re-reads vm.processing,
 * re-registers it in observer slot 0, and passes the negated value to ViewUtils.setEnabled. Every
 * bit in mask 0x7 leads to the same full pass.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.galdador.app.module.tools.picture.PictureStateViewModel;
import com.galdador.wjlltaqbf.view.DashLineView;

import app.resource.ResourceIds;

public class ActivityPictureSplitBindingImpl extends ActivityPictureSplitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 8 are found by id. Slot 0 (root) and slot 1 (save) do not appear in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.photo_view, 2);
    sViewsWithIds.put(ResourceIds.dashLineView, 3);
    sViewsWithIds.put(ResourceIds.radio_group, 4);
    sViewsWithIds.put(ResourceIds.radio_1, 5);
    sViewsWithIds.put(ResourceIds.radio_2, 6);
    sViewsWithIds.put(ResourceIds.radio_3, 7);
    sViewsWithIds.put(ResourceIds.radio_4, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPictureSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots match indices 0 through 8 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityPictureSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A field count of 1 reserves the one observer slot that holds vm.processing.
    super(bindingComponent, root, 1
        , (DashLineView) bindings[3]
        , (ImageView) bindings[2]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[8]
        , (RadioGroup) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // save is the only child whose state executeBindings changes.
    this.save.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough because executeBindings reacts to any bit in 0x7.
        mDirtyFlags = 0x4L;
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
    // Only id 25 is accepted; any other id returns false and leaves state unchanged.
    if (25 == variableId) {
        setVm((PictureStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PictureStateViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to snapshot and reset the flags.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is registered, so any other slot falls through to false.
        return onChangeVmProcessing((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmProcessing(MutableLiveData<java.lang.Boolean> VmProcessing, int fieldId) {
    // field id 0 stands for "all properties"
    if (fieldId == 0) {
      // Returning true signals that a rebind is needed. Non-zero field ids are ignored.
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
      // Clearing before the work means a change arriving mid-pass sets new bits and causes another
      // rebind.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmProcessing = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet = false;
    java.lang.Boolean vmProcessingGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet1 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet1Result = false;
    PictureStateViewModel vm = mVm;

    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.processing
          vmProcessing = vm.processing;
        }
        // Runs even when vmProcessing is null, so any observer on a previous model's LiveData is
        // dropped.
        updateLiveDataRegistration(0, vmProcessing);


        // safeUnbox turns a null Boolean into false. As a result, a missing model or an unset
        // value counts as not processing, and save is enabled.
        if (vmProcessing != null) {
          // read vm.processing.getValue()
          vmProcessingGet = vmProcessing.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.processing.getValue())
        androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmProcessingGet);

        // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.processing.getValue())
        androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet1 = !androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet;

        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.processing.getValue()))
        androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet1Result = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet1));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: processing holds true, so the negation gives false and setEnabled(save, false)
      // runs. When it changes back to false, onChangeVmProcessing sets 0x1 and the next pass
      // enables save again.
      com.hftn.base.util.ViewUtils.setEnabled(this.save, androidxDatabindingViewDataBindingSafeUnboxVmProcessingGet1Result);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.processing
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
