/*
 * Pushes a code group and two observed values into an item_code_list row. The setters record dirty
 * bits (0x1 selectAll, 0x2 editAll, 0x4 item, 0x8 full refresh) and call requestRebind, and the
 * LiveData setters register observers in slots 0 and 1 so that later value changes set the same
 * bits through onFieldChange. executeBindings clears the bits under the lock and updates only what
 * depends on them: codeAll's checked state from whether every code is selected, its selected state
 * from the edit flag, and the date text. The RecyclerView is located but never bound here.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resource.ResourceIds;

import com.hftn.base.util.ViewUtils;

public class ItemCodeListBindingImpl extends ItemCodeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Listed because it has an id but no binding expression, so mapBindings stores it at index 3
    // instead of finding it by tag.
    sViewsWithIds.put(ResourceIds.recyclerView_code, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  /**
   * Starts with all bits set, and the constructor's invalidateAll then reduces this to the single
   * 0x8 full-refresh bit.
   */
  private long mDirtyFlags = -1L;
  public ItemCodeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four views: 0 is the root LinearLayout, 1 the date TextView, 2 codeAll and 3 the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCodeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observer slots: slot 0 for selectAll and slot 1 for editAll.
    super(bindingComponent, root, 2
        , (android.widget.CheckedTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.codeAll.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask in executeBindings, so one bit forces every view to update.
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

  // variable ids: 5 = item, 17 = selectAll, 3 = editAll
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false so that the caller knows this layout does not use that variable.
    boolean variableSet = true;
      if (5 == variableId) {
        setItem((com.galdador.wjlltaqbf.data.bean.CodeList) variable);
      }
      else if (17 == variableId) {
        setSelectAll((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>>) variable);
      }
      else if (3 == variableId) {
        setEditAll((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setEditAll(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> editAll) {
    // Switches the slot 1 observer to the new LiveData, so that a replaced one stops triggering
    // rebinds.
    updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<java.lang.Boolean>) editAll);
    this.mEditAll = editAll;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable com.galdador.wjlltaqbf.data.bean.CodeList item) {
    // Only the reference is stored; the group's date and codes are read again on the next bind.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setSelectAll(
      @Nullable androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>> selectAll) {
    // Uses slot 0, which onFieldChange routes to onChangeSelectAll.
    updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>>) selectAll);
    this.mSelectAll = selectAll;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot number here must match the one used in the matching setter's
    // updateLiveDataRegistration call.
    switch (localFieldId) {
      case 0 :
        return onChangeSelectAll((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>>) object, fieldId);
      case 1 :
        return onChangeEditAll((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectAll(
      androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>> selectAll,
      int fieldId) {
    // A LiveData value change arrives with fieldId 0; true means a rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEditAll(androidx.lifecycle.LiveData<java.lang.Boolean> editAll,
      int fieldId) {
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
      // Zeroing the flags inside the same lock means changes that arrive during this pass are kept
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galdador.wjlltaqbf.data.bean.CodeList item = mItem;
    androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord>> selectAll = mSelectAll;
    androidx.lifecycle.LiveData<java.lang.Boolean> editAll = mEditAll;
    java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord> selectAllGetValue = null;
    java.lang.Boolean editAllGetValue = null;
    boolean selectedItem = false;
    boolean editAllGetValueUnboxCodeAllSetCheckedCodeAll = false;
    java.lang.String itemDate = null;
    java.util.List<com.galdador.wjlltaqbf.data.bean.CodeRecord> itemCodes = null;

    // 0xd is selectAll, item or full refresh, which are everything the all-selected check reads.
    if ((dirtyFlags & 0xdL) != 0) {



        if (selectAll != null) {
          // read selectAll.getValue()
          selectAllGetValue = selectAll.getValue();
        }

        // The codes are read only when an item is present, so itemCodes stays null without an
        // item.
        if (item != null) {
          // read item.getCodes()
          itemCodes = item.getCodes();
        }
        // containsAll is true only when every code of the group is in the selection; for example,
        // a selection of {a, b, c} with codes {a, c} gives true, and codes {a, d} give false, and
        // an empty code list gives true.
        if (selectAllGetValue != null) {
          // read selectAll.getValue().containsAll(item.getCodes())
          selectedItem = selectAllGetValue.containsAll(itemCodes);
        }
    }
    // 0xa is editAll or full refresh; a null flag is unboxed to false.
    if ((dirtyFlags & 0xaL) != 0) {



        if (editAll != null) {
          // read editAll.getValue()
          editAllGetValue = editAll.getValue();
        }


        // read editAll.getValue().booleanValue()
        editAllGetValueUnboxCodeAllSetCheckedCodeAll = androidx.databinding.ViewDataBinding.safeUnbox(editAllGetValue);
    }
    // 0xc is item or full refresh, and the date stays null when there is no item.
    if ((dirtyFlags & 0xcL) != 0) {



        if (item != null) {
          // read item.getDate()
          itemDate = item.getDate();
        }
    }
    // The checked state is set only after all values are read, and it reuses the 0xd mask from its
    // computation.
    if ((dirtyFlags & 0xdL) != 0) {

      this.codeAll.setChecked(selectedItem);
    }
    // The unboxed editAll flag is passed to ViewUtils.setSelectedState with codeAll.
    if ((dirtyFlags & 0xaL) != 0) {

      ViewUtils.setSelectedState(this.codeAll, editAllGetValueUnboxCodeAllSetCheckedCodeAll);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // TextViewBindingAdapter.setText skips the call when the text is unchanged, which avoids
      // needless layout passes.
      TextViewBindingAdapter.setText(this.mboundView1, itemDate);
    }
  }
}
