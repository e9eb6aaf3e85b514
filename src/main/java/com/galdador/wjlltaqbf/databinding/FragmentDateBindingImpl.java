/*
 * Binds the date fragment's layout to a DateViewModel and a DateFragment. Four LiveData values of
 * the view model (status, begin, last, num) drive a label, an editable number field, two checked
 * toggles and a second label; clicks go back to the view model or the fragment. Setters and
 * LiveData observers only OR bits into mDirtyFlags and request a rebind, and executeBindings later
 * takes and clears those bits and refreshes just the views whose bits are set. The EditText is
 * two-way: an inverse listener writes edits into vm.num, which in turn marks the num bit again.
 * All flag access is synchronized on this binding.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hftn.base.util.ViewUtils;
import com.galdador.wjlltaqbf.module.tools.date.DateFragment;
import com.galdador.wjlltaqbf.module.tools.date.DateViewModel;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

public class FragmentDateBindingImpl extends FragmentDateBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.CheckedTextView mboundView4;
    @NonNull
    private final android.widget.CheckedTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Bits: 0x1 status, 0x2 begin, 0x4 last, 0x8 num (one per LiveData slot), 0x10 vm, 0x20 page,
     * 0x40 full rebind. Starts at -1 so every bit is set until invalidateAll narrows it to 0x40,
     * which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public FragmentDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's seven tagged views, indices 0 to 6, into the array the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local observer slots 0 to 3, the ids later used by
        // updateLiveDataRegistration and onFieldChange for status, begin, last and num.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback14 = new ClickCallback(this, 2);
        mCallback15 = new ClickCallback(this, 3);
        mCallback13 = new ClickCallback(this, 1);
        // Runs last, so the first pass sees every view field and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x40 is in every mask of executeBindings, so this one
                // bit reruns all reads and is the only bit that reattaches the click listeners and
                // the text watcher.
                mDirtyFlags = 0x40L;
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
            // Ids 25 and 13 match those passed to notifyPropertyChanged in setVm and setPage; any
            // other id returns false so the caller knows nothing was bound.
            if (25 == variableId) {
                setVm((com.galdador.wjlltaqbf.module.tools.date.DateViewModel) variable);
        }
        else if (13 == variableId) {
            setPage((com.galdador.wjlltaqbf.module.tools.date.DateFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galdador.wjlltaqbf.module.tools.date.DateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 lies in masks 0x51, 0x52, 0x54 and 0x58, so a new view model rereads and
            // re-registers all four LiveData values without reattaching listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.galdador.wjlltaqbf.module.tools.date.DateFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x20 is in no mask of executeBindings; the page is read from mPage only when a click
            // arrives, so no view needs refreshing.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each case marks only its
        // own bit, and the return says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmBegin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLast((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmStatus, int fieldId) {
        // Only fieldId 0 marks the value as changed, here and in the three handlers below; any
        // other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBegin(androidx.lifecycle.MutableLiveData<java.lang.String> VmBegin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLast(androidx.lifecycle.MediatorLiveData<java.lang.String> VmLast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNum(androidx.lifecycle.MutableLiveData<java.lang.String> VmNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving during this pass sets fresh bits
        // and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLastGetValue = null;
        java.lang.String vmBeginGetValue = null;
        com.galdador.wjlltaqbf.module.tools.date.DateViewModel vm = mVm;
        java.lang.String vmNumGetValue = null;
        LiveData<String> vmLast = null;
        LiveData<String> vmNum = null;
        boolean vmStatusGetValue = false;
        boolean notVmStatusGetValue = false;
        LiveData<Boolean> vmStatus = null;
        LiveData<String> vmBegin = null;

        // 0x5f joins the four LiveData bits, vm and full rebind; a change to page alone (0x20)
        // skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Example: only status changing gives flags 0x1, so just this block and the toggle
            // update below run, while 0x52, 0x54 and 0x58 all miss it.
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.status
                    vmStatus = vm.getStatus();
                }
                // Moves slot 0's observer onto the current status LiveData, or drops it when vm is
                // null, so a replaced view model stops driving these views.
                updateLiveDataRegistration(0, vmStatus);

                // read vm.status.getValue(), a missing value counts as false
                vmStatusGetValue = safeUnbox(vmStatus != null ? vmStatus.getValue() : null);
                // Precomputed so the two toggles always show opposite states.
                notVmStatusGetValue = !vmStatusGetValue;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (vm != null) {
                    // read vm.begin
                    vmBegin = vm.getBegin();
                }
                updateLiveDataRegistration(1, vmBegin);

                // With no vm or no LiveData the text stays null, and the label is set to null
                // below.
                if (vmBegin != null) {
                    // read vm.begin.getValue()
                    vmBeginGetValue = vmBegin.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (vm != null) {
                    // read vm.last
                    vmLast = vm.getLast();
                }
                updateLiveDataRegistration(2, vmLast);

                if (vmLast != null) {
                    // read vm.last.getValue()
                    vmLastGetValue = vmLast.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (vm != null) {
                    // read vm.num
                    vmNum = vm.getNum();
                }
                updateLiveDataRegistration(3, vmNum);

                if (vmNum != null) {
                    // read vm.num.getValue()
                    vmNumGetValue = vmNum.getValue();
                }
            }
        }
        // The listeners depend on no changing value, so they are attached only on a full rebind,
        // not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewUtils.setClickListener(this.mboundView1, mCallback13);
            // Only the inverse listener is passed; it pushes each edit into vm.num.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)mboundView3androidTextAttrChanged);
            ViewUtils.setClickListener(this.mboundView4, mCallback14);
            ViewUtils.setClickListener(this.mboundView5, mCallback15);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBeginGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Also runs after the user's own edit, since writing vm.num fires the num observer and
            // sets 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmNumGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Example: status true leaves mboundView4 unchecked and checks mboundView5; false does
            // the reverse.
            this.mboundView4.setChecked(notVmStatusGetValue);
            this.mboundView5.setChecked(vmStatusGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLastGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each ClickCallback got in the constructor. Case 2 (mboundView4)
        // sets status false and case 3 (mboundView5) sets it true, which through the status
        // observer checks the tapped toggle; both do nothing when no vm is set.
        switch(sourceId) {
            case 2: {
                DateViewModel vm = mVm;
                if (vm != null) {
                    vm.changeStatus(false);
                }
                break;
            }
            case 3: {
                DateViewModel vm = mVm;
                if (vm != null) {
                    vm.changeStatus(true);
                }
                break;
            }
            case 1: {
                // Read at click time, so a page set after binding is still used; a null page makes
                // the click do nothing.
                DateFragment page = mPage;
                if (page != null) {
                    page.selectDate();
                }
                break;
            }
        }
    }
    // writes the edited text back into vm.num
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // As an instance field initializer, this listener is assigned right after super()
            // returns and before the constructor body, so it exists before the first
            // executeBindings attaches it.
            String text = TextViewBindingAdapter.getTextString(getEditText(FragmentDateBindingImpl.this));
            DateViewModel vm = mVm;
            // The edit is dropped when vm or vm.num is null.
            if (vm != null) {
                MutableLiveData<String> vmNum = vm.getNum();
                if (vmNum != null) {
                    vmNum.setValue(text);
                }
            }
        }
    };

    /**
     * Static accessor for the EditText, used by the inverse listener to read the current text.
     */
    public static EditText getEditText(FragmentDateBindingImpl object) {
        return object.mboundView3;
    }

}
