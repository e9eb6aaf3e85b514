/*
 * Concrete binding for the back-scan dialog that maps its views and keeps the title text in step
 * with the type variable. setType stores the value, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it picks one of two string resources for the title, depending on whether
 * type unboxes to 0. Cancel and the scan progress view are found by resource ID, and the title
 * through its binding tag, which the constructor clears once the views are mapped.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resource.ResourceIds;
import app.resource.StringIds;

public class DialogBackScanBindingImpl extends DialogBackScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cancel and scanProgress are looked up by ID. Slot 1 is left for the title, which
        // mapBindings finds through the binding tag on the view that carries an expression.
        sViewsWithIds.put(ResourceIds.cancel, 2);
        sViewsWithIds.put(ResourceIds.scanProgress, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public DialogBackScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root, 1 for the title, 2 for cancel and 3 for scanProgress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBackScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.galdador.wjlltaqbf.view.ScanProgressView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Drops the binding tag that was used to locate the title during mapping.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is inside the 0x3 mask that executeBindings tests, so a
                // full invalidation always recomputes the title.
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
        // This is the variable ID the data binding build assigned to type; any other ID returns
        // false. A non-Integer value throws from the cast.
        if (23 == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 marks type as changed. It is set under the same lock that executeBindings
            // uses to copy and clear the flags, so the bit is either seen by a running pass or
            // left for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this property ID, then schedules the pass that updates the title.
        notifyPropertyChanged(23);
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
            // Copies and resets the flags in one locked step, so a change that arrives during this
            // pass lands in the cleared word and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        java.lang.String titleAndroidStringText = null;
        boolean typeEqualsZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null type into 0, so null also picks the scan title; type 2,
                // for example, gives false and picks the code title.
                typeEqualsZero = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(typeEqualsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // type 0 shows the scan title, any other value the code title
                titleAndroidStringText = typeEqualsZero ? title.getResources().getString(StringIds.text_scan) : title.getResources().getString(StringIds.text_code);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text goes through the TextView binding adapter, which writes it into the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleAndroidStringText);
        }
    }
}
