/*
 * Picks one of two images and one of two strings from the Integer type. A value of 1 selects the
 * recognize pair; any other value, including null, selects the backup pair. setType stores the
 * value, sets dirty bit 0 and requests a rebind. executeBindings takes the bits, decides the
 * branch once, and writes the drawable through ImageBinding.bind and the string to the text view.
 * Only cancel is found by id; the root, image and text views are captured without ids.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.mlkit_vision_common.ImageBinding;

import app.resource.DrawableIds;
import app.resource.ResourceIds;
import app.resource.StringIds;

public class DialogRecognizeBindingImpl extends DialogRecognizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cancel has an id mapping, at index 3. Indexes 0 to 2 are filled by the root, image
        // and text views.
        sViewsWithIds.put(ResourceIds.cancel, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogRecognizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers indexes 0 to 3 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRecognizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, because type is a plain Integer rather than an
        // observable source.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIButton) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit. It passes the 0x3 mask, so the first pass runs
                // the type-null branch and shows the backup pair.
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
        // 23: type
        if (23 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        // Nothing observes the Integer, so the view updates only when setType is called again.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        int typeInt1 = 0;
        boolean typeEqualsOne = false;
        java.lang.String typeTextRecognizeTextBackup = null;
        android.graphics.drawable.Drawable typeResultRecognizeResultBackup = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read safeUnbox(type)
                    typeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(type);
                // read (safeUnbox(type)) == (1)
                typeEqualsOne = (typeInt1) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(typeEqualsOne) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // Resolves the string through the text view's resources.
                if (typeEqualsOne) {
                    // read (@string/text_recognize)
                    typeTextRecognizeTextBackup = mboundView2.getResources().getString(StringIds.text_recognize);
                }
                else {
                    // read (@string/text_backup)
                    typeTextRecognizeTextBackup = mboundView2.getResources().getString(StringIds.text_backup);
                }
                // Loads the drawable with AppCompatResources using the image view's context.
                if (typeEqualsOne) {
                    // read @drawable/result_recognize
                    typeResultRecognizeResultBackup = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), DrawableIds.result_recognize);
                }
                else {
                    // read @drawable/result_backup
                    typeResultRecognizeResultBackup = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), DrawableIds.result_backup);
                }
        }
        // The 0x3 mask covers a setType call and the invalidate bit. Both views are written
        // together, so the image and text always come from the same branch.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the image view and the chosen drawable to ImageBinding.bind; the text view
            // gets its string through TextViewBindingAdapter.
            ImageBinding.bind(this.mboundView1, typeResultRecognizeResultBackup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, typeTextRecognizeTextBackup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
        flags 2, 4 (0x4L, 0x10L): type != 1
        flags 3, 5 (0x8L, 0x20L): type == 1
    flag mapping end*/
}
