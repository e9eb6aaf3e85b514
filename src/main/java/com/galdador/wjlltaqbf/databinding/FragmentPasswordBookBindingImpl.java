/*
 * Binds the password book layout to a PasswordBookViewModel and a PasswordBookFragment. Changes to
 * either variable, or to the view model's item list, set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the list from the view model and keeps observing it. It shows either
 * the add button and list or the empty view at slot 3, and hands the items, the item layout and
 * the fragment to ViewUtils.bindItems. Flag updates and the read-and-clear in executeBindings
 * share a lock on the binding.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hftn.base.util.ViewUtils;
import com.galdador.wjlltaqbf.module.pwdbook.PasswordBookFragment;
import com.galdador.wjlltaqbf.module.pwdbook.PasswordBookViewModel;

import entity.PasswordEntry;
import app.resource.LayoutIds;
import app.resource.ResourceIds;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class FragmentPasswordBookBindingImpl extends FragmentPasswordBookBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression, keyed to their slot in the bindings array; the
     * private constructor casts slot 4 to a TextView, slot 5 to an ImageView and slot 6 to a
     * FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.fragment_title, 4);
        sViewsWithIds.put(ResourceIds.add2, 5);
        sViewsWithIds.put(ResourceIds.native_ad_view, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Bits: 0x1 the list LiveData has a new value, 0x2 vm set, 0x4 page set, 0x8 full refresh; it
     * starts as all ones until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has seven mapped views, so the bindings array holds slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the item list under id 0; slots 1, 5, 4, 6 and 2 become the
        // superclass's view fields in that order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[6]
                , (RecyclerView) bindings[2]);

        // Tags are cleared on the views this binding drives itself, slots 0 to 3, once mapBindings
        // has found them.
        this.add.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        // Schedules a first full pass, so the views are set even if vm and page are never
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks tested in executeBindings, 0xf and 0xb, so every block
            // runs on the next pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            // Only ids 25 (vm) and 13 (page) belong to this layout; any other id returns false so
            // the caller can tell nothing was applied.
            case 25:
                setVm((PasswordBookViewModel) variable);
                break;
            case 13:
                setPage((PasswordBookFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeVmPasswordBookList((LiveData<List<PasswordEntry>>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVmPasswordBookList(LiveData<List<PasswordEntry>> vmPasswordBookList, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a new value of the LiveData itself; marking 0x1 and returning
            // true lets the base class schedule a rebind, while any other id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock the setters use, so a change arriving during
        // the pass sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PasswordBookViewModel vm = mVm;
        List<PasswordEntry> vmPasswordBookListGetValue = null;
        PasswordBookFragment page = mPage;
        boolean vmPasswordBookListEmpty = false;
        boolean vmPasswordBookListNotEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<List<PasswordEntry>> vmPasswordBookList = null;
            if (vm != null) {
                // read vm.items
                vmPasswordBookList = vm.getItems();
            }
            // Registering on every pass, even with null, keeps the observer on the list of the vm
            // currently set.
            updateLiveDataRegistration(0, vmPasswordBookList);

            if (vmPasswordBookList != null) {
                vmPasswordBookListGetValue = vmPasswordBookList.getValue();
            }

            // 0xb leaves out the page bit 0x4, so a page change alone skips the emptiness check
            // and the visibility updates.
            if ((dirtyFlags & 0xbL) != 0) {
                // A null list keeps Empty false and so NotEmpty true: with no value yet, the add
                // button and list are shown and the empty view is hidden.
                if (vmPasswordBookListGetValue != null) {
                    vmPasswordBookListEmpty = vmPasswordBookListGetValue.isEmpty();
                }
                vmPasswordBookListNotEmpty = !vmPasswordBookListEmpty;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the add button and the list show when there are entries, the empty view otherwise
            ViewUtils.setVisible(this.add, vmPasswordBookListNotEmpty);
            ViewUtils.setVisible(this.mboundView3, vmPasswordBookListEmpty);
            ViewUtils.setVisible(this.recyclerView, vmPasswordBookListNotEmpty);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on any bit, a page change included, because page is passed to bindItems along
            // with the item layout, the list and the ids item_delete and item_pwd.
            ViewUtils.bindItems(this.recyclerView, LayoutIds.item_password_book, vmPasswordBookListGetValue, null, page, CollectionsKt.listOf(
                    ResourceIds.item_delete, ResourceIds.item_pwd
            ));
        }
    }

    @Override
    public void setVm(@Nullable PasswordBookViewModel vm) {
        // Bit 0x2 matches both masks, so the next pass re-reads and re-registers the list of the
        // new vm; id 25 is notified to property listeners.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable PasswordBookFragment page) {
        // Bit 0x4 matches only 0xf, so of the binding steps only the bindItems call runs again
        // with the new page.
        this.mPage = page;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
