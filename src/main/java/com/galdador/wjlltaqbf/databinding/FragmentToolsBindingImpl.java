/*
 * Wires eight image views in the tools layout to numbered category clicks on a page object. The
 * constructor maps nine views, builds eight ClickCallback listeners tagged with source ids 1 to 8,
 * and calls invalidateAll, which sets dirty bit 0x2 and asks for a rebind. executeBindings then
 * passes each image view and its listener to ViewUtils.bindClick. On a click,
 * _internalCallbackOnClick reads the current mPage and calls onCategoryClick with the matching id,
 * so setPage can change the target without rewiring any view.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

public class FragmentToolsBindingImpl extends FragmentToolsBinding implements ClickCallbackHandler {

    /**
     * This layout has no included layouts and no id-only views, so mapBindings receives null for
     * both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root container, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image views in slots 1 to 8; each slot number equals the source id of the listener bound to
     * it in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Listener names don't match their ids: mCallback43 carries id 1 and mCallback50 carries id 8,
     * so check the constructor, not the suffix.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    /**
     * Bit 0x1 marks a new page and 0x2 a full invalidation; starting at -1 keeps every bit set
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root LinearLayout and 1 to 8 for the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on mapped views are cleared after mapping; setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Each listener gets this handler and a source id; ids 1 to 8 are exactly the cases in
        // _internalCallbackOnClick.
        mCallback49 = new ClickCallback(this, 7);
        mCallback47 = new ClickCallback(this, 5);
        mCallback48 = new ClickCallback(this, 6);
        mCallback45 = new ClickCallback(this, 3);
        mCallback46 = new ClickCallback(this, 4);
        mCallback43 = new ClickCallback(this, 1);
        mCallback44 = new ClickCallback(this, 2);
        mCallback50 = new ClickCallback(this, 8);
        // Must follow the listener setup, because the rebind it schedules passes those listeners
        // to bindClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, dropping any pending 0x1 bit; 0x2 alone already
                // makes executeBindings redo all click wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 before invalidateAll.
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
        // 13 is the page variable id; any other id changes nothing and returns false.
        if (13 == variableId) {
            setPage((com.galdador.wjlltaqbf.module.tools.ToolsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.galdador.wjlltaqbf.module.tools.ToolsFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Sets only the page bit, which executeBindings ignores, so a new page is not rebound
            // to views but is read at the next click.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 13 are notified before the rebind request.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setPage arriving during a
            // pass leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation rewires clicks: flags 0x3 pass this test, flags 0x1 do not.
        if ((dirtyFlags & 0x2L) != 0) {
            // View n is paired with the listener whose source id is n.
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView1, mCallback43);
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView2, mCallback44);
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView3, mCallback45);
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView4, mCallback46);
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView5, mCallback47);
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView6, mCallback48);
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView7, mCallback49);
            com.hftn.base.util.ViewUtils.bindClick(this.mboundView8, mCallback50);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case follows one pattern: tapping mboundView4 fires mCallback46 with id 4, which
        // lands in case 4 and calls onCategoryClick(4) when a page is set.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                // mPage is read once into a local so the null check and the call see the same
                // object even if setPage runs on another thread meanwhile.
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                // With no page set, the click is ignored.
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(7);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(6);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(4);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(2);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.galdador.wjlltaqbf.module.tools.ToolsFragment Page = mPage;
                boolean PageJavaLangObjectNull = false;



                PageJavaLangObjectNull = (Page) != (null);
                if (PageJavaLangObjectNull) {


                    Page.onCategoryClick(8);
                }
                break;
            }
        }
    }
}
