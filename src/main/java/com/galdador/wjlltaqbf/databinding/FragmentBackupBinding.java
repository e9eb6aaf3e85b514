/*
 * Holds the bindable variables for the backup fragment layout: an item click listener, the
 * BackupFragment page and a BackupSelectionViewModel. It declares no view fields. The three
 * setters are left to the subclass, and each getter returns its stored field, which is null until
 * set. Instances come from the inflate or bind overloads for LayoutIds.fragment_backup, which fall
 * back to the default binding component.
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

import com.hftn.base.base.OnItemClickListener;
import com.galdador.wjlltaqbf.module.backup.BackupFragment;
import com.galdador.wjlltaqbf.module.backup.BackupSelectionViewModel;

import app.resource.LayoutIds;

public abstract class FragmentBackupBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setters can store it. getOnItemClick reads it back unchanged.
     */
    @Bindable
    protected OnItemClickListener mOnItemClick;
    @Bindable
    protected BackupFragment mPage;
    @Bindable
    protected BackupSelectionViewModel mVm;
    /**
     * Takes no view arguments, because the class exposes no views.
     */
    public FragmentBackupBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The subclass decides how the stored value reaches the layout; the base only declares the
     * contract.
     */
    public abstract void setOnItemClick(@Nullable OnItemClickListener OnItemClick);

    @Nullable
    public OnItemClickListener getOnItemClick() {
        return mOnItemClick;
    }
    public abstract void setPage(@Nullable BackupFragment Page);
    public abstract void setVm(@Nullable BackupSelectionViewModel Vm);

    @Nullable
    public BackupFragment getPage() {
        return mPage;
    }

    @Nullable
    public BackupSelectionViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBackupBinding bind(@NonNull View view) {
        // Expects a view inflated from the backup layout, because the layout id is fixed in the
        // two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id; the cast narrows the result to this
        // binding type.
        return (FragmentBackupBinding)ViewDataBinding.<FragmentBackupBinding>inflateInternal(inflater, LayoutIds.fragment_backup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Uses a null parent and false, matching the single-inflater overload.
        return (FragmentBackupBinding)ViewDataBinding.<FragmentBackupBinding>inflateInternal(inflater, LayoutIds.fragment_backup, null, false, component);
    }

    @Deprecated
    public static FragmentBackupBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the component first and the layout id last.
        return (FragmentBackupBinding)bind(component, view, LayoutIds.fragment_backup);
    }
}
