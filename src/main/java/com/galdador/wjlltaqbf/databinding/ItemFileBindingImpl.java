/*
 * Binds one FileInfo row: a cover image, a name text, a size text, and the ivSelect ImageView,
 * which gets both showSelect's value and a drawable chosen from item.selected. Setters and change
 * callbacks only OR bits into mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose inputs
 * changed. Bit 0x1 is item.selected, 0x2 is showSelect, 0x4 is item, and 0x8, set by
 * invalidateAll, forces every view. Observer slot 0 holds the item's ObservableBoolean and slot 1
 * holds the showSelect LiveData.
 */
package com.galdador.wjlltaqbf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.internal.mlkit_vision_common.CoverBinding;
import com.google.android.gms.internal.mlkit_vision_common.SelectMarkBinding;
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.galdador.wjlltaqbf.data.bean.FileInfo;

import app.resource.DrawableIds;

public class ItemFileBindingImpl extends ItemFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because the layout has no included layouts and no views looked up by id
        // alone, so all five views come from binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final QMUIRadiusImageView2 mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: indices 0 to 3 become the private views, and index
        // 4 is the ivSelect view passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which updateRegistration and
        // updateLiveDataRegistration use below.
        super(bindingComponent, root, 2,
                (ImageView) bindings[4]);

        // Clearing the tags after mapping leaves the views without their binding markers.
        this.ivSelect.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (QMUIRadiusImageView2) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of all three masks tested in executeBindings (0xd, 0xc, 0xa), so the
            // next pass rewrites every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by an observed change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Variable IDs other than 5 and 21 return false, so the caller knows this binding has no
        // such variable; a value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setItem((FileInfo) value);
        } else if (21 == variableId) {
            setShowSelect((LiveData<Boolean>) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable FileInfo item) {
        // The item itself is not observed. Only its selected field is, and executeBindings renews
        // that registration, so replacing the item moves the listener to the new item's flag.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShowSelect(@Nullable LiveData<Boolean> showSelect) {
        // Registering before storing moves the slot-1 observer from the old LiveData to the new
        // one, and later value changes arrive through onFieldChange.
        updateLiveDataRegistration(1, showSelect);
        this.mShowSelect = showSelect;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered at; an unknown slot returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeShowSelect((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other field ID returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowSelect(LiveData<Boolean> showSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared inside the lock, so a change that arrives while views
            // are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Drawable item1Drawable = null;
        boolean showSelectBool = false;
        FileInfo item = mItem;
        String itemName = null;
        String itemCoverUri = null;
        boolean itemSelectedBool = false;
        ObservableBoolean itemSelected = null;
        String itemSize = null;
        LiveData<Boolean> showSelect1 = mShowSelect;

        // 0xd covers item.selected, item and a full refresh. Example: if only setItem ran, the
        // flags are 0x4. 0x4 & 0xd is nonzero, so this block runs, and 0x4 & 0xc also reads name,
        // cover and size. 0x4 & 0xa is zero, so showSelect is not read.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.getSelected();
                    }
                    // Runs even when item is null. It then passes null, so slot 0 stops following
                    // the previous item's flag.
                    updateRegistration(0, itemSelected);


                    // A null item or null flag leaves itemSelectedBool false, so selected_0 is
                    // chosen.
                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedBool = itemSelected.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemSelectedBool) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // check mark drawable for the selection state
                    item1Drawable = AppCompatResources.getDrawable(this.ivSelect.getContext(),
                            itemSelectedBool ? DrawableIds.selected_1 : DrawableIds.selected_0);

                // If only item.selected changed (flags 0x1), 0x1 & 0xc is zero, so the cover and
                // text views keep their current values.
                if ((dirtyFlags & 0xcL) != 0 && item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.coverUri
                    itemCoverUri = item.getCoverUri();
                    // read item.size
                    itemSize = item.getSize();
                }
        }
        // A null LiveData or a null value unboxes to false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read showSelect.value
            showSelectBool = ViewDataBinding.safeUnbox(showSelect1 != null ? showSelect1.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            SelectMarkBinding.bind(this.ivSelect, showSelectBool);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // ivSelect gets the showSelect flag and the selection drawable, each only when its own
            // inputs changed.
            ImageBinding.bind(this.ivSelect, item1Drawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null item, null is passed for the cover URI, the name and the size; the third
            // CoverBinding argument is always null here.
            CoverBinding.bind(this.mboundView1, itemCoverUri, null);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            TextViewBindingAdapter.setText(this.mboundView3, itemSize);
        }
    }
}
