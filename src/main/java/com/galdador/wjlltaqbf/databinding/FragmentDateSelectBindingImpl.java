/*
 * Binds a date-select layout, made of a root LinearLayout and one RecyclerView, to a
 * DateSelectViewModel, a parent DateViewModel and an item-click listener. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. A change to the view model's list
 * LiveData arrives through onFieldChange and sets bit 0x1. executeBindings then clears the flags
 * under the lock, reads the list value and the parent's moreData, and passes them with the
 * listener to ViewUtils.bindRecyclerView.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDateSelectBindingImpl extends FragmentDateSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the inflated tree: index 0 is the root LinearLayout
        // and index 1 is the RecyclerView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, the one that updateLiveDataRegistration and
        // onFieldChange use as slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewDate.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills the RecyclerView even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 is the catch-all bit, and because
                // executeBindings tests every bit with the same 0x1f mask, this bit alone forces a
                // full rebind.
                mDirtyFlags = 0x10L;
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
        // Ids 14, 25 and 12 match the ids each setter passes to notifyPropertyChanged. An unknown
        // id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setParentVm((com.galdador.wjlltaqbf.module.tools.date.DateViewModel) variable);
        }
        else if (25 == variableId) {
            setVm((com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel) variable);
        }
        else if (12 == variableId) {
            setOnItemClick((com.hftn.base.base.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentVm(@Nullable com.galdador.wjlltaqbf.module.tools.date.DateViewModel ParentVm) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mParentVm = ParentVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable com.hftn.base.base.OnItemClickListener OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the vm.list LiveData registered in executeBindings; changes reported
                // for any other slot are ignored.
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.DatePlan>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.DatePlan>> VmList, int fieldId) {
        // Setting 0x1 and returning true marks the list as changed so that a rebind follows.
        if (fieldId == 0) {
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
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map parentVmMoreData = null;
        com.galdador.wjlltaqbf.module.tools.date.DateViewModel parentVm = mParentVm;
        com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel vm = mVm;
        java.util.List<com.galdador.wjlltaqbf.data.bean.DatePlan> vmListGetValue = null;
        com.hftn.base.base.OnItemClickListener onItemClick = mOnItemClick;
        androidx.lifecycle.MutableLiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.DatePlan>> vmList = null;

        // 0x1f covers all five flags, so any change reruns every read below. For example, setVm
        // sets 0x4, 0x4 & 0x1f is nonzero, and the list is reread and rebound.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (parentVm != null) {
                // read parentVm.moreData
                parentVmMoreData = parentVm.getMoreData();
            }


            if (vm != null) {
                // read vm.list
                vmList = vm.getList();
            }
            // Called even when vmList is null, so slot 0 always follows the list of the current
            // vm.
            updateLiveDataRegistration(0, vmList);


            if (vmList != null) {
                // read vm.list.getValue()
                vmListGetValue = vmList.getValue();
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // A null view model, list or parent reaches this call as a null argument, together
            // with the item_date layout and a null last argument.
            com.hftn.base.util.ViewUtils.bindRecyclerView(this.recyclerViewDate, app.resource.LayoutIds.item_date, vmListGetValue, parentVmMoreData, onItemClick, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): parentVm
        flag 2 (0x4L): vm
        flag 3 (0x8L): onItemClick
        flag 4 (0x10L): null
    flag mapping end*/
}
