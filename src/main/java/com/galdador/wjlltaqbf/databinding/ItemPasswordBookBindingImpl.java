/*
 * Fills the item_password_book row from one PasswordEntry. The entry's password goes to itemPwd,
 * its name to the first text view and its account to the second, while the delete image is only
 * located by id. There is no LiveData input, so setItem or invalidateAll is the only way to
 * refresh; each sets a dirty bit and requests a rebind. executeBindings clears the bits under the
 * lock and writes all three texts whenever any bit was set.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import entity.PasswordEntry;

import app.resource.ResourceIds;

public class ItemPasswordBookBindingImpl extends ItemPasswordBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // item_delete has no bound expression, so mapBindings finds it by id and places it at slot
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.item_delete, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final com.galdador.wjlltaqbf.view.SwipeRevealLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView1;
    @androidx.annotation.NonNull
    private final TextView mboundView2;

    public ItemPasswordBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: 0 SwipeRevealLayout root, 1 and 2 the name and account text views, 3
        // itemPwd, 4 itemDelete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPasswordBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registration slots, since no input here is observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.CheckedTextView) bindings[3]
            );
        this.itemPwd.setTag(null);
        this.mboundView0 = (com.galdador.wjlltaqbf.view.SwipeRevealLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the mask 0x3 in executeBindings, so all three texts are
                // written.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setItem((PasswordEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PasswordEntry Item) {
        // The PasswordEntry fields are read directly at bind time, so changes to them show only
        // after setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there are no cases, and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordEntry item = mItem;
        java.lang.String itemPassword = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAccount = null;

        // 0x3 covers item and invalidate-all, and both lead to the same full update.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and null is passed to each setText.
                if (item != null) {
                    // read item.password
                    itemPassword = item.password;
                    // read item.title
                    itemTitle = item.name;
                    // read item.account
                    itemAccount = item.account;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPwd, itemPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAccount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
