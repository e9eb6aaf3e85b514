/*
 * Concrete binding for the picture stitch layout. mapBindings locates the eight views with IDs
 * plus the root layout in one pass, using the static ID-to-slot table, and the constructor casts
 * them out of the returned array and hands them to the abstract parent. setVariable routes the two
 * layout variables by numeric ID to setVm and setPage, and both setters only store the value. The
 * dirty-flag word is set by invalidateAll, and executeBindings evaluates nothing; it only clears
 * that word.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ResourceIds;

public class ActivityPictureStitchBindingImpl extends ActivityPictureStitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource ID to its slot in the bindings array. Slot 0 belongs to the
        // root layout, so these run from 1 to 8. The constructor reads them back at the same
        // indexes; for example ResourceIds.photoView goes to slot 3 and is cast to PhotoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.save, 2);
        sViewsWithIds.put(ResourceIds.photoView, 3);
        sViewsWithIds.put(ResourceIds.radio_group, 4);
        sViewsWithIds.put(ResourceIds.radio_1, 5);
        sViewsWithIds.put(ResourceIds.radio_2, 6);
        sViewsWithIds.put(ResourceIds.radio_3, 7);
        sViewsWithIds.put(ResourceIds.radio_4, 8);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty from creation; the constructor's
     * invalidateAll then replaces this with its own bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityPictureStitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: one for the root plus the eight mapped views, whose highest index is
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPictureStitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange never has a field change to handle.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.photoview.PhotoView) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.hfarl.widget.view.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapping relies on from the root, then setRootTag records this
        // binding on the root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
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
            // Any nonzero flag counts as pending work, so this stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the variable IDs assigned by the data binding build. An ID matching neither
        // returns false and the value is dropped. For a matched ID, a value of the wrong type
        // throws from the cast.
        if (25 == variableId) {
            setVm((com.galdador.app.module.tools.picture.PictureCompressViewModel) variable);
        }
        else if (13 == variableId) {
            setPage((com.galdador.app.module.tools.picture.PictureStitchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.galdador.app.module.tools.picture.PictureCompressViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mVm = Vm;
    }
    @Override
    public void setPage(@Nullable com.galdador.app.module.tools.picture.PictureStitchActivity Page) {
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is read from mPage or mVm, so the pass just resets the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
