/*
 * Fills the five view slots into fields and tracks changed variables in a dirty-flag word. Setters
 * and invalidateAll set bits under the object's lock and request a rebind. executeBindings takes
 * and clears those bits, then sets or clears the click listener of slot 1 from the page. Only the
 * page reaches the views; the view model is kept for its getter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hftn.base.util.ViewUtils;
import com.galdador.storage.module.space.SpaceListFragment;
import com.galdador.storage.module.space.SpaceViewModel;

import app.resource.ResourceIds;

/**
 * Binds fragment_space_list: slot 1 (全选) toggles the page's selection; rv_file, tv_num and
 * ll_empty sit in slots 2 to 4.
 */
public class FragmentSpaceListBindingImpl extends FragmentSpaceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by these ids; slots 0 and 1 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.rv_file, 2);
        sViewsWithIds.put(ResourceIds.tv_num, 3);
        sViewsWithIds.put(ResourceIds.ll_empty, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listener, made once and pointed at the current page
    private SelectAllToggleAction mPageSelectAll;

    public FragmentSpaceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpaceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first executeBindings sets the listener even if no page is ever
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 13 and 24 pick page and viewModel; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (13 == variableId) {
            setPage((SpaceListFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((SpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable SpaceListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SpaceViewModel ViewModel) {
        // Only stores the field: no flag is set and no rebind is requested, since no view reads
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding marks flags for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpaceListFragment page = mPage;
        SelectAllToggleAction pageSelectAll = null;

        // The listener exists only while a page is set; a null page clears it.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after construction the flags are 0x4, and 0x4 & 0x5 is non-zero, so this
            // branch runs; a later setPage gives 0x1, which the mask also catches.
            if (page != null) {
                // One listener is reused and pointed at each new page rather than built on every
                // rebind.
                if (mPageSelectAll == null) mPageSelectAll = new SelectAllToggleAction();
                pageSelectAll = mPageSelectAll;
                pageSelectAll.setSpaceListFragment(page);
            }
            ViewUtils.setClickListener(this.mboundView1, pageSelectAll);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
