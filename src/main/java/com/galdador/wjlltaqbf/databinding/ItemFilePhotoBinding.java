/*
 * Declares the binding for the item_file_photo layout. It exposes an ImageView and a
 * CheckedTextView as fields and holds four bindable variables: a LiveData Boolean, a LiveData list
 * of FileBackup, a FileBackup item and a LiveData of one FileBackup. Static inflate and bind
 * methods create it. The getters only read the protected fields, which stay null until a subclass
 * implementing the abstract setters writes them.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galdador.wjlltaqbf.data.bean.FileBackup;

import app.resource.LayoutIds;

import java.util.List;

public abstract class ItemFilePhotoBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final ImageView image;
    @NonNull
    public final CheckedTextView select;
    // variables
    @Bindable
    protected LiveData<Boolean> mEdit;
    @Bindable
    protected LiveData<List<FileBackup>> mSelectSingle;
    @Bindable
    protected FileBackup mItem;
    @Bindable
    protected LiveData<FileBackup> mSelect;

    public ItemFilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView image,
                                   CheckedTextView select) {
        // _localFieldCount sets how many observer slots the superclass allocates for the concrete
        // binding's observed variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.select = select;
    }

    @NonNull
    public static ItemFilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component; inflateInternal inflates
        // item_file_photo and returns the binding for it.
        return ViewDataBinding.<ItemFilePhotoBinding>inflateInternal(inflater, LayoutIds.item_file_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the root view gets no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemFilePhotoBinding>inflateInternal(inflater, LayoutIds.item_file_photo, null, false, component);
    }

    public static ItemFilePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_file_photo instead of creating new views.
        return ViewDataBinding.<ItemFilePhotoBinding>bind(component, view, LayoutIds.item_file_photo);
    }

    @Nullable
    public LiveData<Boolean> getEdit() {
        return this.mEdit;
    }

    /**
     * Abstract: this class supplies only the field and the getter, so the subclass decides how
     * assigning edit updates the views.
     */
    public abstract void setEdit(@Nullable LiveData<Boolean> edit);

    @Nullable
    public LiveData<List<FileBackup>> getSelectSingle() {
        return this.mSelectSingle;
    }

    public abstract void setSelectSingle(@Nullable LiveData<List<FileBackup>> selectSingle);

    @Nullable
    public FileBackup getItem() {
        return this.mItem;
    }

    public abstract void setItem(@Nullable FileBackup item);

    @Nullable
    public LiveData<FileBackup> getSelect() {
        // Holds a LiveData of a single FileBackup, while mSelectSingle holds a LiveData of a list.
        return this.mSelect;
    }

    public abstract void setSelect(@Nullable LiveData<FileBackup> select);
}
