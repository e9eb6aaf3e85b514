/*
 * Pushes a code record and two observed values into an item_code view on request. Each setter
 * stores its value, ORs in one bit of mDirtyFlags and calls requestRebind; LiveData setters also
 * register an observer in a numbered slot, so that later value changes reach onFieldChange and set
 * the same bit. executeBindings takes and clears the flags under the lock, then recomputes only
 * the view properties whose inputs changed: the image from the record path, the checked state from
 * list membership, and the selected state from the edit flag. Bits: 0x1 codeList, 0x2 edit, 0x4
 * item, 0x8 full refresh.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.mlkit_vision_common.ImageBinding;
import com.hftn.base.util.ViewUtils;

public class ItemCodeBindingImpl extends ItemCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to the 0x8
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;
  public ItemCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings finds three views: index 0 is the root ConstraintLayout, 1 the image and 2 the
    // select view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of LiveData observer slots: slot 0 for codeList and slot 1 for edit.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (android.widget.CheckedTextView) bindings[2]
        );
    // Clears the tag that mapBindings used to locate this view.
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.select.setTag(null);
    setRootTag(root);
    // Queues the first bind so that the views show the initial values (all null or false) before
    // any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits instead of ORing them, because 0x8 is included in every mask
        // tested in executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings has work that has not been applied yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 5 = item, 1 = codeList, 2 = edit
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns false for an unknown id so that the caller can tell the variable does not belong
      // to this layout.
      if (5 == variableId) {
        setItem((com.galdador.wjlltaqbf.data.bean.CodeRecord) variable);
      }
      else if (1 == variableId) {
        setCodeList((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>>) variable);
      }
      else if (2 == variableId) {
        setEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCodeList(@Nullable androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>> CodeList) {
    // Moves the slot 0 observer from the old LiveData to the new one, so only the current list
    // drives updates.
    updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>>) CodeList);
    this.mCodeList = CodeList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setEdit(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Edit) {
    updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<java.lang.Boolean>) Edit);
    this.mEdit = Edit;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable com.galdador.wjlltaqbf.data.bean.CodeRecord Item) {
    // No observer registration here, because a plain record cannot report changes.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration, so 0 maps to codeList
    // and 1 maps to edit.
    switch (localFieldId) {
      case 0 :
        return onChangeCodeList((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>>) object, fieldId);
      case 1 :
        return onChangeEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCodeList(androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>> CodeList, int fieldId) {
    // fieldId 0 is the id a LiveData change arrives with; returning true tells the base class to
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEdit(androidx.lifecycle.LiveData<java.lang.Boolean> Edit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed in one locked step, so a change that arrives during the bind
      // sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galdador.wjlltaqbf.data.bean.CodeRecord item = mItem;
    androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>> codeList = mCodeList;
    androidx.lifecycle.LiveData<java.lang.Boolean> edit = mEdit;
    java.lang.String itemPath = null;
    java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord> codeListGetValue = null;
    java.lang.Boolean editGetValue = null;
    boolean selectedItem = false;
    boolean editGetValueUnboxSelectSetCheckedSelect = false;

    // 0xd is codeList, item or full refresh, which are the inputs to the checked state; for
    // example, setEdit alone gives 0x2, and 0x2 & 0xd is 0, so membership is not recomputed.
    if ((dirtyFlags & 0xdL) != 0) {



        if (codeList != null) {
          // read CodeList.getValue()
          codeListGetValue = codeList.getValue();
        }


        // With a null LiveData or a null value the check stays false; contains uses the records'
        // equals.
        if (codeListGetValue != null) {
          // read CodeList.getValue().contains(item)
          selectedItem = codeListGetValue.contains(item);
        }
    }
    // 0xa is edit or full refresh; safeUnbox then turns a missing or null edit value into false.
    if ((dirtyFlags & 0xaL) != 0) {



        if (edit != null) {
          // read Edit.getValue()
          editGetValue = edit.getValue();
        }


        // read Edit.getValue().booleanValue()
        editGetValueUnboxSelectSetCheckedSelect = androidx.databinding.ViewDataBinding.safeUnbox(editGetValue);
    }
    // 0xc is item or full refresh; a null item leaves the path null.
    if ((dirtyFlags & 0xcL) != 0) {

        if (item != null) {
          // read item.getPath()
          itemPath = item.getPath();
        }
    }
    // The view updates come after all values are computed, and each one reuses the mask of the
    // computation that feeds it.
    if ((dirtyFlags & 0xcL) != 0) {

      // The image view and the record path, which can be null, are passed to ImageBinding.bind.
      ImageBinding.bind(this.image, itemPath);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.select.setChecked(selectedItem);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // The unboxed edit flag is passed to ViewUtils.setSelectedState together with the select
      // view.
      ViewUtils.setSelectedState(this.select, editGetValueUnboxSelectSetCheckedSelect);
    }
  }
}
