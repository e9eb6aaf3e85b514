/*
 * Binds the number tool screen: an input TextView, a second TextView showing vm.uppercase, and an
 * included IncludeNumberBinding whose visibility follows vm.show. Setters and LiveData callbacks
 * set dirty bits. executeBindings takes and clears them, reads vm.show, vm.input and vm.uppercase
 * only when their bits call for it, updates the views, then runs the included binding's own pass.
 * A click on input goes through ClickCallback into _internalCallbackOnClick, which sets
 * page.getViewModel().show to true. The included binding shares invalidation, pending state and
 * lifecycle owner with this one.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallback;
import callback.ClickCallbackListener;
import app.resource.LayoutIds;
import app.resource.ResourceIds;

import com.hftn.base.util.ViewUtils;
import com.galdador.wjlltaqbf.module.tools.number.NumberFragment;
import com.galdador.wjlltaqbf.module.tools.number.NumberViewModel;

public class FragmentNumberBindingImpl extends FragmentNumberBinding implements ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots: the root at 0, input at 1, the uppercase TextView at 2, the
        // include_number binding at 3 and horizontal2 at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"include_number"}
            , new int[] {3}
            , new int[] {LayoutIds.include_number});
        // horizontal2 has only an id, so it is mapped by that id into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.horizontal2, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Click listener created once with source id 1. It forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback26;
    private long mDirtyFlags = -1L;

    public FragmentNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4: slots 0–2 hold vm's LiveData and slot 3 holds the included binding.
        super(bindingComponent, root, 4
            , (HorizontalScrollView) bindings[4]
            , (IncludeNumberBinding) bindings[3]
            , (TextView) bindings[1]
            );
        // Registers includeLayout as a child of this binding so that its rebind requests go
        // through this binding.
        setContainedBinding(this.includeLayout);
        this.input.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass, which has bit 0x80 set, can attach it to
        // input.
        mCallback26 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone reaches every branch because each mask includes it. The included
                // binding is invalidated too, so both refresh fully.
                mDirtyFlags = 0x80L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending whenever the included binding has work, even if this binding's own bits are
        // clear.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 11, 25 and 13 route to setOnClickAll, setVm and setPage; any other id returns
            // false.
            if (11 == variableId) {
                setOnClickAll((View.OnClickListener) variable);
            }
            else if (25 == variableId) {
                setVm((NumberViewModel) variable);
            }
            else if (13 == variableId) {
                setPage((NumberFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnClickAll(@Nullable View.OnClickListener OnClickAll) {
        this.mOnClickAll = OnClickAll;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x90, so a new listener is just handed to
            // includeLayout.setOnClick and no LiveData is re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable NumberViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in masks 0xa1, 0xa2 and 0xa4, so all three LiveData are re-read and
            // re-registered against the new vm.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable NumberFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x40 is in no mask in executeBindings. page is read only when the click fires,
            // so setting it just stores the value.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is vm.show, 1 is vm.input, 2 is vm.uppercase and 3 is the included binding.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShow((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmInput((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmUppercase((MediatorLiveData<String>) object, fieldId);
            case 3 :
                return onChangeIncludeLayout((IncludeNumberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShow(MutableLiveData<Boolean> VmShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmInput(MutableLiveData<String> VmInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmUppercase(MediatorLiveData<String> VmUppercase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeLayout(IncludeNumberBinding IncludeLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x8 is in no mask in executeBindings, so it only marks this binding
                    // pending. The included binding's own changes are applied by
                    // executeBindingsOn.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets changes made during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickAll = mOnClickAll;
        NumberViewModel vm = mVm;
        LiveData<Boolean> vmShow = null;
        LiveData<String> vmInput = null;
        LiveData<String> vmUppercase = null;
        boolean vmShowValue = false;
        String vmInputValue = null;
        String vmUppercaseValue = null;

        if ((dirtyFlags & 0xa7L) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        vmShow = vm.show;
                    }
                    updateLiveDataRegistration(0, vmShow);

                    // safeUnbox turns a null vm or null value into false, which hides the included
                    // layout.
                    vmShowValue = ViewDataBinding.safeUnbox(vmShow != null ? vmShow.getValue() : null);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        vmInput = vm.input;
                    }
                    updateLiveDataRegistration(1, vmInput);

                    if (vmInput != null) {
                        vmInputValue = vmInput.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        vmUppercase = vm.uppercase;
                    }
                    updateLiveDataRegistration(2, vmUppercase);

                    if (vmUppercase != null) {
                        vmUppercaseValue = vmUppercase.getValue();
                    }
            }
        }
        // The included layout's root is visible only while vm.show holds true.
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewUtils.setVisible(this.includeLayout.getRoot(), vmShowValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.includeLayout.setOnClick(onClickAll);
        }
        // Set only on full invalidation, because mCallback26 never changes after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewUtils.setOnClick(this.input, mCallback26);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // input shows vm.input and the second TextView shows vm.uppercase. Both get null when
            // vm is null.
            TextViewBindingAdapter.setText(this.input, vmInputValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmUppercaseValue);
        }
        // Runs last, so the included binding applies the click listener and visibility set just
        // above in this same pass.
        executeBindingsOn(includeLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        NumberFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page.getViewModel()
        NumberViewModel pageViewModel = null;
        // page.getViewModel().show
        MutableLiveData<Boolean> pageViewModelShow = null;

        // The click does nothing before setPage is called. Only page is null-checked; its view
        // model and show LiveData are used as returned.
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {

            pageViewModel = page.getViewModel();

            pageViewModelShow = pageViewModel.show;

            pageViewModelShow.setValue(true);
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so that its LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): vm.show
        flag 1 (0x2L): vm.input
        flag 2 (0x4L): vm.uppercase
        flag 3 (0x8L): includeLayout
        flag 4 (0x10L): onClickAll
        flag 5 (0x20L): vm
        flag 6 (0x40L): page
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
