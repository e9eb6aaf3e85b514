/*
 * Data-binding implementation for the mine layout that passes a dirty-bit word between its setters
 * and executeBindings, guarded by synchronized(this). The constructor maps the layout into 11
 * slots, creates click callbacks for sources 5 and 6, and calls invalidateAll. setPage adds the
 * page bit and requests a rebind. executeBindings takes and clears the bits, then hands the page
 * to the listener objects and attaches them. Clicks on rows 5 and 6 go through ClickCallback to
 * _internalCallbackOnClick, which reads mPage at click time.
 */
package com.galdador.wjlltaqbf.databinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ResourceIds;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

import com.galdador.wjlltaqbf.module.main.BuyVipActivity;
import com.galdador.wjlltaqbf.module.main.MineFragment;
import com.galdador.wjlltaqbf.module.pwdbook.PasswordBookFragment;
import com.hftn.base.base.FragmentAttachActivity;
import com.hftn.base.util.ContextUtils;

/**
 * Binds the mine layout: rows 1 to 4 go to the account-settings, feedback and two base-library
 * pages through their listener pieces, rows 5 and 6 open buy VIP and the password book, and a tap
 * on the user header loads the stored user. The page is the only variable.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ClickCallbackHandler {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression; mapBindings puts each one at the slot given
     * here, 7 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.btn_open, 7);
        sViewsWithIds.put(ResourceIds.logo, 8);
        sViewsWithIds.put(ResourceIds.native_ad_view, 9);
        sViewsWithIds.put(ResourceIds.tv_name, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    private final AccountSettingClickListener mPageAccountSetting = new AccountSettingClickListener();
    private final FeedbackClickListener mPageFeedback = new FeedbackClickListener();
    private final OpenBasePageClickListener mPageOpenBasePage = new OpenBasePageClickListener();
    private final OpenNamedPageClickListener mPageOpenNamedPage = new OpenNamedPageClickListener();
    private final MineFragmentCallback mPageLoadUser = new MineFragmentCallback();
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Dirty bits: 0x1 means the page changed and 0x2 means a full rebind is due.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indexes 0 to 10: slots 0 to 6 are the tagged views and 7 to 10 the
        // id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 to 10 go to the base class in the order btn_open, logo, native_ad_view, tv_name;
        // logo is the header that gets the load-user listener.
        super(bindingComponent, root, 0,
            (com.qmuiteam.qmui.layout.QMUIButton) bindings[7],
            (android.widget.LinearLayout) bindings[8],
            (android.widget.FrameLayout) bindings[9],
            (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view; the
        // same is done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick receives; 5 and 6
        // choose the page to open.
        mCallback1 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 6);
        // The field initializer of -1 has already run, and invalidateAll replaces it with 0x2, so
        // the first executeBindings attaches the row 5 and 6 listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending page bit is dropped; the 0x3 mask in
            // executeBindings still reattaches the page listeners on the 0x2 bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 is page; any other id is not part of this layout.
        if (13 == variableId) {
            // A variable of another type throws ClassCastException here; null passes through.
            setPage((MineFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPage(@Nullable MineFragment Page) {
        // mPage is written outside the lock; only mDirtyFlags is guarded.
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // The rebind is only scheduled, and executeBindings reads mPage when it runs, so the last
        // page set before then is the one bound.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a setPage during binding leaves
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragment page = mPage;
        // Either bit (0x1 page or 0x2 full) triggers this block, but with a null page the
        // listeners keep their earlier fragment and stay attached.
        if ((dirtyFlags & 0x3L) != 0 && page != null) {
            // The listener pieces read the page when clicked, so they are handed it on each change.
            mPageAccountSetting.fragment = page;
            mPageFeedback.fragment = page;
            mPageOpenBasePage.fragment = page;
            mPageOpenNamedPage.fragment = page;
            mPageLoadUser.fragment = page;
            this.mboundView1.setOnClickListener(mPageAccountSetting);
            this.mboundView2.setOnClickListener(mPageFeedback);
            this.mboundView3.setOnClickListener(mPageOpenBasePage);
            this.mboundView4.setOnClickListener(mPageOpenNamedPage);
            this.logo.setOnClickListener(mPageLoadUser);
        }
        // Rows 5 and 6 need no page here because their callback reads mPage at click time, so they
        // are attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }

    /**
     * Source 5 opens buy VIP and 6 the password book, each hosted by FragmentAttachActivity.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click before any page is set, or after the page is set to null, does nothing.
        MineFragment page = mPage;
        if (page == null) {
            return;
        }
        Intent intent = new Intent(ContextUtils.contextOf(page), FragmentAttachActivity.class);
        Bundle bundle = new Bundle();
        // Any source other than 5, such as 6, gets the password book.
        bundle.putSerializable("fragmentClass", sourceId == 5
                ? BuyVipActivity.class.getName() : PasswordBookFragment.class.getName());
        intent.putExtras(bundle);
        // The null second argument means no launch options.
        page.startActivity(intent, null);
    }
}
