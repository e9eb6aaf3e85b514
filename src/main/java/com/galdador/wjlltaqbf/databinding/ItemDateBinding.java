/*
 * Abstract binding for the date-cell layout that holds a DatePlan item and a LiveData of the
 * selected DatePlan. Its static inflate and bind factories all go through ViewDataBinding with the
 * item_date layout id, and subclasses implement the two setters so that each change also schedules
 * a rebind.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class ItemDateBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.galdador.wjlltaqbf.data.bean.DatePlan mItem;
    /**
     * Read only through getSelectDate; value changes reach the views through the observer that
     * ItemDateBindingImpl.setSelectDate registers.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan> mSelectDate;

    public ItemDateBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.galdador.wjlltaqbf.data.bean.DatePlan item);

    @Nullable
    public com.galdador.wjlltaqbf.data.bean.DatePlan getItem() {
        return mItem;
    }

    public abstract void setSelectDate(@Nullable androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan> selectDate);

    @Nullable
    public androidx.lifecycle.LiveData<com.galdador.wjlltaqbf.data.bean.DatePlan> getSelectDate() {
        return mSelectDate;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; with attachToRoot false the parent only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDateBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (ItemDateBinding) ViewDataBinding
            .inflateInternal(inflater, LayoutIds.item_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated root gets no layout params from a container.
        return (ItemDateBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_date, null, false, bindingComponent);
    }

    public static ItemDateBinding bind(@NonNull View view) {
        // Binds an already inflated item_date view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemDateBinding)bind(bindingComponent, view, LayoutIds.item_date);
    }

}
