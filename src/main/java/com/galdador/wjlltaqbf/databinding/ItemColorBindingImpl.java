/*
 * Binds a nullable colour int and a LiveData holding the selected colour to an eight-view item
 * layout. The setters and the LiveData observer only OR bits into mDirtyFlags (0x1 selection, 0x2
 * item, 0x4 everything) and request a rebind. executeBindings later takes the flags, zeroes them
 * under the lock and updates only the views whose inputs are marked. The item decides which of two
 * swatch groups shows and gives the swatch backgrounds their colour, while the selection only
 * toggles the frame mboundView5 when its value equals the item.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hftn.base.util.ViewUtils;

public class ItemColorBindingImpl extends ItemColorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUIRelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.layout.QMUIRelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x4; bits above 0x4 are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 holds the select LiveData that setSelect
        // registers.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag held the marker mapBindings used to find this view; it is cleared once the view
        // is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x6 and 0x7 masks in executeBindings, so every view branch
            // runs on the next pass.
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
        // Only ids 5 and 16 are accepted; a value of the wrong type throws ClassCastException at
        // the cast, and any other id returns false.
        if (5 == variableId) {
            setItem((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setSelect((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.Integer Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> Select) {
        // Moves the slot-0 observer from any previous LiveData to this one, so later value changes
        // reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(androidx.lifecycle.LiveData<java.lang.Integer> Select, int fieldId) {
        // A change of the LiveData's value arrives as fieldId 0 and only marks the select bit, so
        // the next pass re-evaluates just the frame; other ids return false and schedule no pass.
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
            // Taking and zeroing the flags under the lock means changes arriving during this pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer item = mItem;
        androidx.lifecycle.LiveData<java.lang.Integer> select = mSelect;
        java.lang.Integer selectGetValue = null;

        boolean itemNotNull = false;
        java.lang.Integer itemOrWhite = null;
        java.lang.Integer itemOrBlack = null;
        boolean selectEqualsItem = false;
        boolean itemIsWhite = false;
        boolean itemIsNotWhite = false;
        boolean itemNotNullAndWhite = false;
        boolean itemNotNullAndNotWhite = false;

        if ((dirtyFlags & 0x7L) != 0) {
                    // Item-derived values are computed only when the item (0x2) or everything
                    // (0x4) is dirty; on a selection-only change itemNotNull stays false, but no
                    // item view is touched then.
                    if ((dirtyFlags & 0x6L) != 0) {
                        itemNotNull = (item) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemNotNull) {
                            // These bits record the non-null branch; of both groups only 0x100 and
                            // 0x40 are read below, to gate the two white comparisons.
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8L;
                    }
                }
                    }

                            selectGetValue = ((select != null) ? (select.getValue()) : (null));
                            // Integer.equals compares values, so a null selection, a null item or
                            // a different colour all give false and hide the frame.
                            selectEqualsItem = (selectGetValue != null) ? selectGetValue.equals(item) : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item falls back to 0xffffffff for one swatch and 0xff000000 for the other, so
            // both backgrounds always get a colour.
            itemOrWhite = (itemNotNull) ? (item.intValue()) : (0xffffffff);
            itemOrBlack = (itemNotNull) ? (item.intValue()) : (0xff000000);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // This block only runs when the non-null branch set 0x100 and 0x40. Example: item
            // 0xffff0000 gives itemIsNotWhite true and itemIsWhite false, so mboundView1 and
            // mboundView7 show while mboundView3 and mboundView6 hide.
            int valueOfItem = ViewDataBinding.safeUnbox(item);
            itemIsNotWhite = (dirtyFlags & 0x100L) != 0 && valueOfItem != 0xffffffff;
            itemIsWhite = (dirtyFlags & 0x40L) != 0 && valueOfItem == 0xffffffff;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a white (-1) item uses the second frame, any other colour the first
            itemNotNullAndWhite = itemNotNull && itemIsWhite;
            itemNotNullAndNotWhite = itemNotNull && itemIsNotWhite;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For a non-null item exactly one swatch group is visible; a null item hides both.
            ViewUtils.setVisible(this.mboundView1, itemNotNullAndNotWhite);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(itemOrBlack));
            ViewUtils.setVisible(this.mboundView3, itemNotNullAndWhite);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(itemOrWhite));
            ViewUtils.setVisible(this.mboundView6, itemNotNullAndWhite);
            ViewUtils.setVisible(this.mboundView7, itemNotNullAndNotWhite);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on item changes as well, because the equality depends on both inputs.
            ViewUtils.setVisible(this.mboundView5, selectEqualsItem);
        }
    }
}
