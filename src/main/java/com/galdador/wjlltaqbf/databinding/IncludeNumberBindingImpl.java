/*
 * Concrete binding for the fifteen-view layout: the constructor locates sixteen views through
 * mapBindings, gives fifteen to the parent constructor and keeps the root LinearLayout itself.
 * Setting the listener, via setOnClick or setVariable with id 10, sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags and, when either bit was set, passes
 * the same listener to ViewUtils.bindClick for every view.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeNumberBindingImpl extends IncludeNumberBinding {

    /**
     * The layout has no included layouts or id-only views, so both lookups are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidation; -1 keeps every bit set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IncludeNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root LinearLayout at 0 and the fifteen clickable views at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private IncludeNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow layout order while arguments follow the parent's alphabetical order: spin
        // 1, clear 2, delete 3, seven 4, eight 5, nine 6, four 7, five 8, six 9, one 10, two 11,
        // three 12, zeroTwo 13, zero 14, point 15. A new view needs a slot here and in the count
        // given to mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Mapped tags are cleared; setRootTag then tags the root with this binding.
        this.clear.setTag(null);
        this.delete.setTag(null);
        this.eight.setTag(null);
        this.five.setTag(null);
        this.four.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nine.setTag(null);
        this.one.setTag(null);
        this.point.setTag(null);
        this.seven.setTag(null);
        this.six.setTag(null);
        this.spin.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        this.zero.setTag(null);
        this.zeroTwo.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds whatever listener is current then, possibly null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending 0x1 bit, which is fine because executeBindings treats
                // both bits alike.
                mDirtyFlags = 0x2L;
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
        // 10 is the listener's variable id; any other id changes nothing and returns false.
        if (10 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // ORed in so a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are watched, so field changes never cause a rebind here.
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setOnClick landing during the pass
            // leaves a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the pass binds the newest listener even if it changed
        // in between.
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x3 covers both bits, e.g. flags 0x1 after setOnClick or 0x2 after invalidateAll;
        // with 0 nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // All fifteen views receive the same listener object.
            com.hftn.base.util.ViewUtils.bindClick(this.clear, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.delete, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.eight, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.five, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.four, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.nine, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.one, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.point, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.seven, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.six, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.spin, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.three, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.two, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.zero, onClick);
            com.hftn.base.util.ViewUtils.bindClick(this.zeroTwo, onClick);
        }
    }
}
