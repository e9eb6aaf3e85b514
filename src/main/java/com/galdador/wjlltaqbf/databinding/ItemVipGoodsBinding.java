/*
 * Declares the binding for the item_vip_goods layout: one TextView, itemOriginal, plus two
 * bindable inputs. The inputs are a ChannelGroups entry for the row and a LiveData holding the
 * selected ChannelGroups. Subclasses implement the setters that mark these inputs dirty and
 * rebind, and the getters return the last values set. All the static inflate and bind overloads
 * resolve to ViewDataBinding with the item_vip_goods layout, using the default binding component
 * unless one is given.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resource.LayoutIds;

import com.hftn.base.data.bean.ChannelGroups;

public abstract class ItemVipGoodsBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemOriginal;
    @Bindable
    protected ChannelGroups mItem;
    @Bindable
    protected LiveData<ChannelGroups> mSelectedItem;

    /**
     * The subclass locates the TextView and hands it in. _localFieldCount tells the base class how
     * many observable slots to reserve.
     */
    public ItemVipGoodsBinding(Object _bindingComponent, View _root, final int _localFieldCount, final TextView itemOriginal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOriginal = itemOriginal;
    }

    public abstract void setItem(@Nullable ChannelGroups item);

    public abstract void setSelectedItem(@Nullable LiveData<ChannelGroups> selectedItem);

    @Nullable
    public ChannelGroups getItem() {
        return this.mItem;
    }

    @Nullable
    public LiveData<ChannelGroups> getSelectedItem() {
        return this.mSelectedItem;
    }

    @NonNull
    public static ItemVipGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVipGoodsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return (ItemVipGoodsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_vip_goods, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemVipGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // No parent is passed, so the returned root view carries no container layout parameters.
        return (ItemVipGoodsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_vip_goods, null, false, component);
    }

    @Deprecated
    public static ItemVipGoodsBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The view must already be inflated from item_vip_goods, and the result is cast to this
        // type.
        return (ItemVipGoodsBinding) ViewDataBinding.bind(component, view, LayoutIds.item_vip_goods);
    }
}
