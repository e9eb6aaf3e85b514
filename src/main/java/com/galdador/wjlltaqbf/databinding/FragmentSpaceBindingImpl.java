/*
 * Data-binding implementation for fragment_space that wires three click listeners to the current
 * page. Setters record dirty bits under synchronized(this) and request a rebind. executeBindings
 * takes and clears those bits. When the page bit or the full-rebind bit is set, it creates the
 * listener objects on first use, points them at the page and attaches them through
 * ViewUtils.setClickListener. The view model is stored, but no binding reads it.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.hftn.base.util.ViewUtils;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.galdador.storage.module.space.SpaceFragment;
import com.galdador.storage.module.space.SpaceViewModel;
import com.galdador.wjlltaqbf.view.StorageBarView;

import app.resource.ResourceIds;

/**
 * Binds fragment_space: the login button, export (slot 1) and delete (slot 2) act on the page;
 * the id views sit in slots 3 to 9.
 */
public class FragmentSpaceBindingImpl extends FragmentSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings places these id-only views at slots 3 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.btn_login, 3);
        sViewsWithIds.put(ResourceIds.fl_space, 4);
        sViewsWithIds.put(ResourceIds.legendContainer, 5);
        sViewsWithIds.put(ResourceIds.storageBarView, 6);
        sViewsWithIds.put(ResourceIds.tabLayout, 7);
        sViewsWithIds.put(ResourceIds.tvTotalPercent, 8);
        sViewsWithIds.put(ResourceIds.viewPager, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners, made once and pointed at the current page
    private SpaceFragmentCallback mPageLogin;
    private SpaceSelectionActionOne mPageExport;
    private SpaceSelectionActionTwo mPageDelete;

    public FragmentSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 9 go to the base class in sViewsWithIds order; btnLogin is slot 3.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (StorageBarView) bindings[6]
            , (TabLayout) bindings[7]
            , (TextView) bindings[8]
            , (QMUIViewPager) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // If no page is set before the first pass runs, all three views are given null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; this assignment replaces the all-ones initial value.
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
        // 13 is page and 24 is viewModel; any other id returns false.
        if (13 == variableId) {
            // A variable of another type throws ClassCastException.
            setPage((SpaceFragment) variable);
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
    public void setPage(@Nullable SpaceFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SpaceViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads mViewModel, so
        // there is nothing to refresh.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together means a setter called during binding leaves its bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpaceFragment page = mPage;
        SpaceFragmentCallback pageLogin = null;
        SpaceSelectionActionOne pageExport = null;
        SpaceSelectionActionTwo pageDelete = null;

        // The listeners exist only while a page is set; a null page clears them.
        if ((dirtyFlags & 0x5L) != 0) {
            if (page != null) {
                // Created on the first non-null page and reused afterwards; only the page it
                // points at changes.
                if (mPageLogin == null) mPageLogin = new SpaceFragmentCallback();
                pageLogin = mPageLogin;
                pageLogin.fragment = page;
                if (mPageExport == null) mPageExport = new SpaceSelectionActionOne();
                pageExport = mPageExport;
                pageExport.setSpaceFragment(page);
                if (mPageDelete == null) mPageDelete = new SpaceSelectionActionTwo();
                pageDelete = mPageDelete;
                pageDelete.setSpaceFragment(page);
            }
            // With a null page these three values are still null, so each view is given a null
            // listener.
            ViewUtils.setClickListener(this.btnLogin, pageLogin);
            ViewUtils.setClickListener(this.mboundView1, pageExport);
            ViewUtils.setClickListener(this.mboundView2, pageDelete);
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
