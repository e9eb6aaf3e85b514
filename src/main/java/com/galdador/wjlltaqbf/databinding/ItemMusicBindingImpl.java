/*
 * Drives the item_music row. The CheckedTextView is checked when the listMusic value contains the
 * item, and shown or hidden from the edit value. The name and message text views are only looked
 * up by id and exposed; nothing here writes them. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates the check state, the visibility, or both. listMusic and edit use slots 0 and 1; item is
 * plain and needs setItem to refresh.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hftn.base.util.ViewUtils;

import app.resource.ResourceIds;

public class ItemMusicBindingImpl extends ItemMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views have ids but no bound expressions. mapBindings finds them by id and
        // places them at slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.music_name, 2);
        sViewsWithIds.put(ResourceIds.music_message, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 selectMusic, 2 musicName, 3 musicMessage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots, for listMusic and edit. The array order differs from the
        // parameter order, so index 3 goes to musicMessage and index 2 to musicName.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectMusic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both masks 0xd and 0xa, so the check state and the visibility
                // are both refreshed.
                mDirtyFlags = 0x8L;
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
        // Ids 6, 5 and 2 match the ids notified by setListMusic, setItem and setEdit. Any other id
        // returns false and changes nothing.
        if (6 == variableId) {
            setListMusic((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>>) variable);
        }
        else if (5 == variableId) {
            setItem((com.galdador.wjlltaqbf.data.bean.FileBackup) variable);
        }
        else if (2 == variableId) {
            setEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListMusic(@Nullable androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>> ListMusic) {
        // Slot 0 pairs with case 0 in onFieldChange.
        updateLiveDataRegistration(0, ListMusic);
        this.mListMusic = ListMusic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.galdador.wjlltaqbf.data.bean.FileBackup Item) {
        this.mItem = Item;
        synchronized(this) {
            // Without a registration, changes inside the FileBackup go unnoticed until setItem is
            // called again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Edit) {
        // Slot 1 pairs with case 1 in onFieldChange.
        updateLiveDataRegistration(1, Edit);
        this.mEdit = Edit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 map back to listMusic and edit. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeListMusic((androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>>) object, fieldId);
            case 1 :
                return onChangeEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListMusic(androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>> ListMusic, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the list dirty and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(androidx.lifecycle.LiveData<java.lang.Boolean> Edit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.lifecycle.LiveData<java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup>> listMusic = mListMusic;
        com.galdador.wjlltaqbf.data.bean.FileBackup item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> edit = mEdit;
        java.util.List<com.galdador.wjlltaqbf.data.bean.FileBackup> listMusicGetValue = null;
        java.lang.Boolean editGetValue = null;
        boolean listMusicGetValueContainsItem = false;
        boolean editGetValueBoolean = false;

        // 0xd is listMusic, item or invalidate-all, the three inputs of the check state. An
        // edit-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


            // read listMusic.getValue()
            if (listMusic != null) {
                listMusicGetValue = listMusic.getValue();
            }
            // read listMusic.getValue().contains(item)
            if (listMusicGetValue != null) {
                // A null LiveData or null list leaves the flag false. Example: list [A] with item
                // A gives true; an empty list gives false.
                listMusicGetValueContainsItem = listMusicGetValue.contains(item);
            }
        }
        // 0xa is edit or invalidate-all, the only inputs of the visibility.
        if ((dirtyFlags & 0xaL) != 0) {

                // read edit.getValue()
                if (edit != null) {
                    editGetValue = edit.getValue();
                }

                // read safeUnbox(edit.getValue())
                editGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.selectMusic.setChecked(listMusicGetValueContainsItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewUtils.setVisible(this.selectMusic, editGetValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listMusic
        flag 1 (0x2L): edit
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
