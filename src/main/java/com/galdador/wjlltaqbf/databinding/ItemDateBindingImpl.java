/*
 * Binds a DatePlan item and a LiveData holding the selected DatePlan to a date cell: both day
 * texts and both lunar texts come from the item, and the selection picks which of two layouts
 * shows. The setters and the LiveData observer OR bits into mDirtyFlags (0x1 selection, 0x2 item,
 * 0x4 everything) and request a rebind. executeBindings then compares year, then month, then day,
 * and each step only counts when the step before it matched. mboundView5 shows only when all three
 * match, and mboundView2 shows in every other case, including when nothing is selected.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hftn.base.util.ViewUtils;

public class ItemDateBindingImpl extends ItemDateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 holds the selectDate LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x6 and 0x7 masks, so the next pass refreshes the texts, the
            // day visibility and both selection layouts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 18 map to item and selectDate; a mistyped value throws ClassCastException at
        // the cast, and other ids return false.
        if (5 == variableId) {
            setItem((com.galdador.wjlltaqbf.data.bean.DatePlan) variable);
        }
        else if (18 == variableId) {
            setSelectDate((androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galdador.wjlltaqbf.data.bean.DatePlan Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSelectDate(@Nullable androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan> SelectDate) {
        // Moves the slot-0 observer onto the new LiveData so its value changes call onFieldChange,
        // which marks 0x1.
        updateLiveDataRegistration(0, SelectDate);
        this.mSelectDate = SelectDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectDate((androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectDate(androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan> SelectDate, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the selection dirty; other ids
        // return false and schedule no pass.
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
            // Zeroing the flags under the lock lets changes made during this pass set new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdador.wjlltaqbf.data.bean.DatePlan item = mItem;
        androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan> selectDate = mSelectDate;
        com.galdador.wjlltaqbf.data.bean.DatePlan selectDateGetValue = null;
        boolean selectDateGetValueNull = false;
        boolean selectDateGetValueNotNull = false;
        java.lang.String itemGetLunarDate = null;
        java.lang.String itemDayText = null;
        int itemGetDay = 0;
        int dayVisibility = 0;
        boolean yearDiffers = false;
        boolean yearSame = false;
        boolean monthDiffers = false;
        boolean monthSame = false;
        boolean dayDiffers = false;
        boolean daySame = false;
        boolean unselectedVisible = false;
        boolean selectedVisible = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves day 0 and a null lunar text, so dayVisibility becomes INVISIBLE.
            if (item != null) {
                itemGetLunarDate = item.getLunarDate();
                itemGetDay = item.getDay();
            }
            itemDayText = java.lang.String.valueOf(itemGetDay);
            boolean itemDayEmpty = itemGetDay == 0;
            dirtyFlags |= itemDayEmpty ? 0x10L : 0x8L;
            // cells without a day keep their space but stay hidden
            dayVisibility = itemDayEmpty ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (selectDate != null) {
                selectDateGetValue = selectDate.getValue();
            }
            selectDateGetValueNull = (selectDateGetValue) == (null);
            selectDateGetValueNotNull = (selectDateGetValue) != (null);
            // 0x200 and 0x40 are both set only for a non-null selection and gate the two year
            // tests below; a null selection skips those tests.
            if (selectDateGetValueNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (selectDateGetValueNotNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        if ((dirtyFlags & 0x240L) != 0) {
            // A missing selection or item counts as year 0, though the gating bits keep a null
            // selection out of both comparisons.
            int selectedYear = selectDateGetValue != null ? selectDateGetValue.getYear() : 0;
            int itemYear = item != null ? item.getYear() : 0;
            yearDiffers = (dirtyFlags & 0x200L) != 0 && selectedYear != itemYear;
            yearSame = (dirtyFlags & 0x40L) != 0 && selectedYear == itemYear;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null selection forces yearSame false and yearDiffers true, which later forces
            // monthDiffers true and shows the unselected layout.
            if (!selectDateGetValueNotNull) {
                yearSame = false;
            }
            if (selectDateGetValueNull) {
                yearDiffers = true;
            }
            // These bits carry the year result forward: 0x100 (same year) gates the month-same
            // test and 0x8000 (year not different) gates the month-differs test.
            dirtyFlags |= yearSame ? 0x100L : 0x80L;
            dirtyFlags |= yearDiffers ? 0x10000L : 0x8000L;
        } else {
            yearSame = false;
            yearDiffers = false;
        }

        if ((dirtyFlags & 0x8100L) != 0) {
            int selectedMonth = selectDateGetValue != null ? selectDateGetValue.getMonth() : 0;
            int itemMonth = item != null ? item.getMonth() : 0;
            // Example: selected year/month/day 1/3/5 and item 1/4/5 give yearSame, then
            // monthDiffers true, so the day step is skipped and the unselected layout shows.
            monthDiffers = (dirtyFlags & 0x8000L) != 0 && selectedMonth != itemMonth;
            monthSame = (dirtyFlags & 0x100L) != 0 && selectedMonth == itemMonth;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (!yearSame) {
                monthSame = false;
            }
            if (yearDiffers) {
                monthDiffers = true;
            }
            // 0x4000 (same month) gates the day-same test and 0x800 (month not different) gates
            // the day-differs test.
            dirtyFlags |= monthSame ? 0x4000L : 0x2000L;
            dirtyFlags |= monthDiffers ? 0x1000L : 0x800L;
        } else {
            monthSame = false;
            monthDiffers = false;
        }

        if ((dirtyFlags & 0x4800L) != 0) {
            int selectedDay = selectDateGetValue != null ? selectDateGetValue.getDay() : 0;
            if (item != null) {
                // The day is read again because on a selection-only change (0x1) the item block
                // above was skipped and itemGetDay is still 0.
                itemGetDay = item.getDay();
            }
            // Example: selected 1/3/5 and item 1/3/7 reach here with the month the same, so
            // dayDiffers is true and daySame false.
            dayDiffers = (dirtyFlags & 0x800L) != 0 && selectedDay != itemGetDay;
            daySame = (dirtyFlags & 0x4000L) != 0 && selectedDay == itemGetDay;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The unselected layout shows when the month or day step found a difference; the
            // selected one shows only when month and day both matched, which already requires the
            // same year.
            unselectedVisible = monthDiffers ? true : dayDiffers;
            selectedVisible = monthSame ? daySame : false;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Texts are refreshed only when the item or everything is dirty; a selection change
            // touches just the two layouts below.
            ViewUtils.setVisibility(dayVisibility, this.mboundView1);
            TextViewBindingAdapter.setText(this.mboundView3, itemDayText);
            TextViewBindingAdapter.setText(this.mboundView4, itemGetLunarDate);
            TextViewBindingAdapter.setText(this.mboundView6, itemDayText);
            TextViewBindingAdapter.setText(this.mboundView7, itemGetLunarDate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each pass that reaches this block leaves exactly one of the two layouts visible.
            ViewUtils.setVisible(this.mboundView2, unselectedVisible);
            ViewUtils.setVisible(this.mboundView5, selectedVisible);
        }
    }
}
