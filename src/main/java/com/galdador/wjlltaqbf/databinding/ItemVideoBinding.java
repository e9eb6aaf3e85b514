/*
 * Declares the binding for the item_video layout: a QMUIRadiusImageView and a CheckedTextView
 * selector, plus three bindable inputs. The inputs are the FileBackup item, an edit-mode LiveData
 * and a LiveData list of chosen entries. Subclasses supply the setters, which mark inputs dirty
 * and trigger rebinding, and the getters here return whatever was last set. All the static inflate
 * and bind methods resolve to ViewDataBinding with the item_video layout, using the default
 * binding component unless one is passed.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resource.LayoutIds;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.galdador.wjlltaqbf.data.bean.FileBackup;

import java.util.List;

public abstract class ItemVideoBinding extends ViewDataBinding {
    @Bindable
    protected LiveData<Boolean> mEdit;
    @Bindable
    protected FileBackup mItem;
    @Bindable
    protected LiveData<List<FileBackup>> mListVideo;
    @NonNull
    public final CheckedTextView selectVideo;
    @NonNull
    public final QMUIRadiusImageView video;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The two views
     * arrive already located by the subclass.
     */
    public ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView checkedTextView, QMUIRadiusImageView qMUIRadiusImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectVideo = checkedTextView;
        this.video = qMUIRadiusImageView;
    }

    public abstract void setItem(@Nullable FileBackup item);

    public abstract void setEdit(@Nullable LiveData<Boolean> edit);

    public abstract void setListVideo(@Nullable LiveData<List<FileBackup>> listVideo);

    @Nullable
    public FileBackup getItem() {
        return this.mItem;
    }

    @Nullable
    public LiveData<Boolean> getEdit() {
        return this.mEdit;
    }

    @Nullable
    public LiveData<List<FileBackup>> getListVideo() {
        return this.mListVideo;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVideoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent means the inflated view gets no layout parameters from a container.
        return (ItemVideoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_video, null, false, component);
    }

    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // bind wraps a view that is already inflated and casts the result, so the view must come
        // from the item_video layout.
        return (ItemVideoBinding) ViewDataBinding.bind(component, view, LayoutIds.item_video);
    }
}
