/*
 * Shows a year and month, read from two LiveData<Integer> sources, as one label in a dialog whose
 * root FrameLayout also holds cancel and sure text views and a ViewPager2. setYear and setMonth
 * register each LiveData under local field slot 0 or 1, set a dirty bit and request a rebind.
 * Later value changes come back through onFieldChange and set the same bits. executeBindings takes
 * and clears the bits under the lock, reads both current values and writes the combined text to
 * the one text view that has no id.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ResourceIds;

public class DialogDateSelectBindingImpl extends DialogDateSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to indexes in the bindings array: cancel to 2, sure to 3 and view_pager to
        // 4. Indexes 0 and 1 are the root and the label, which are found without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.cancel, 2);
        sViewsWithIds.put(ResourceIds.sure, 3);
        sViewsWithIds.put(ResourceIds.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogDateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array so it covers every index from 0 to 4 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, one each for the year and month slots
        // passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on views captured without ids once they are held in fields, so the views
        // no longer carry the markers used to locate them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no variable is ever set. With both LiveData null,
        // the label becomes the text "null" plus the year suffix, followed by "null" plus the
        // month suffix.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only bit 0x4 is set, and it still passes the 0x7 mask
                // in executeBindings, so both values are re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial all-ones value, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26: year, 9: month
        if (26 == variableId) {
            setYear((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (9 == variableId) {
            setMonth((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYear(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> Year) {
        // Registers the LiveData in slot 0, so its later changes reach onFieldChange with
        // localFieldId 0 and mark the year dirty again.
        updateLiveDataRegistration(0, Year);
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setMonth(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> Month) {
        // Uses slot 1, which must match the case 1 branch of onFieldChange.
        updateLiveDataRegistration(1, Month);
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must stay in step with those passed to updateLiveDataRegistration in
        // setYear and setMonth. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeYear((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMonth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeYear(androidx.lifecycle.LiveData<java.lang.Integer> Year, int fieldId) {
        // Only fieldId 0 sets the year bit and reports a change. Any other field id leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonth(androidx.lifecycle.LiveData<java.lang.Integer> Month, int fieldId) {
        // Same rule as onChangeYear, but it sets the month bit 0x2.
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
            // Copying and zeroing the flags inside one lock means a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> yearLiveData = mYear;
        java.lang.Integer yearGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> monthLiveData = mMonth;
        java.lang.Integer monthGetValue = null;
        java.lang.String stringValueOfYearGetValueMonthGetValue = null;

        // The 0x7 mask covers year, month and the invalidate bit. A change to either value
        // rebuilds the whole label; for example, year 2024 with a null month still yields 2024,
        // the year suffix, then "null" and the month suffix.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (yearLiveData != null) {
                        // read year.getValue()
                        yearGetValue = yearLiveData.getValue();
                    }

                    if (monthLiveData != null) {
                        // read month.getValue()
                        monthGetValue = monthLiveData.getValue();
                    }


                    // year followed by the year suffix
                    stringValueOfYearGetValueMonthGetValue = (yearGetValue) + "\u5e74";


                    // then the month followed by the month suffix
                    stringValueOfYearGetValueMonthGetValue = (stringValueOfYearGetValueMonthGetValue) + (monthGetValue) + "\u6708";
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same mask as the computation, so the text is written only when the
            // label was rebuilt in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfYearGetValueMonthGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): year
        flag 1 (0x2L): month
        flag 2 (0x4L): null
    flag mapping end*/
}
