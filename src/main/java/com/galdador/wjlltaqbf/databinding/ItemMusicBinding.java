/*
 * Declares the binding contract for the item_music layout. It holds three exposed views, a
 * LiveData selection list, the row's FileBackup and a LiveData edit flag. Abstract setters let a
 * subclass store the inputs and refresh its views. Static inflate and bind factories produce an
 * instance for that layout; the short overloads only supply the default binding component to the
 * longer deprecated ones.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galdador.wjlltaqbf.data.bean.FileBackup;

import app.resource.LayoutIds;

import java.util.List;

public abstract class ItemMusicBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable registration slots the subclass uses. The views
     * are stored exactly as passed.
     */
    public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView musicMessage
        , TextView musicName
        , CheckedTextView selectMusic
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicMessage = musicMessage;
        this.musicName = musicName;
        this.selectMusic = selectMusic;
    }
    /**
     * Setters are abstract so the subclass can register the LiveData and mark its own dirty bits.
     * The getters return the stored fields directly.
     */
    public abstract void setListMusic(@Nullable LiveData<List<FileBackup>> ListMusic);

    @Nullable
    public LiveData<List<FileBackup>> getListMusic() {
        return mListMusic;
    }
    public abstract void setItem(@Nullable FileBackup Item);

    @Nullable
    public FileBackup getItem() {
        return mItem;
    }
    public abstract void setEdit(@Nullable LiveData<java.lang.Boolean> Edit);

    @Nullable
    public LiveData<Boolean> getEdit() {
        return mEdit;
    }
    @androidx.annotation.NonNull
    public final TextView musicMessage;
    @androidx.annotation.NonNull
    public final TextView musicName;
    @androidx.annotation.NonNull
    public final CheckedTextView selectMusic;
    @Bindable
    protected LiveData<List<FileBackup>> mListMusic;
    @Bindable
    protected FileBackup mItem;
    @Bindable
    protected LiveData<java.lang.Boolean> mEdit;
    /**
     * Inflates item_music under root, attaching it only when attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static ItemMusicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemMusicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to map to this binding type; any other type throws
        // ClassCastException.
        return (ItemMusicBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_music, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @androidx.annotation.NonNull
    public static ItemMusicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemMusicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemMusicBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_music, null, false, bindingComponent);
    }
    /**
     * Binds a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ItemMusicBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMusicBinding bind(@androidx.annotation.NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMusicBinding)bind(bindingComponent, view, LayoutIds.item_music);
    }
}
