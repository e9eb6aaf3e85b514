/*
 * Holds typed references to the views of the password-create dialog layout: cancel and save text
 * views and three edit texts for name, account and password. The class declares no bindable
 * variables. Callers get an instance from the inflate overloads, or from bind for a view already
 * inflated from this layout. Each overload resolves LayoutIds.dialog_password_create and, unless
 * given one, the default binding component. The concrete subclass supplies the views through the
 * constructor.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class DialogPasswordCreateBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final EditText editTextAccount;
    @NonNull
    public final EditText editTextName;
    @NonNull
    public final EditText editTextPwd;
    @NonNull
    public final TextView save;
    /**
     * The subclass passes the views in this parameter order and forwards the local field count
     * unchanged to ViewDataBinding.
     */
    public DialogPasswordCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, EditText editTextAccount, EditText editTextName, EditText editTextPwd,
        TextView save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.editTextAccount = editTextAccount;
        this.editTextName = editTextName;
        this.editTextPwd = editTextPwd;
        this.save = save;
    }

    @NonNull
    public static DialogPasswordCreateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPasswordCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from the password-create layout, because the layout id is fixed in
     * the two-argument bind below.
     */
    public static DialogPasswordCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static DialogPasswordCreateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns its binding. The cast narrows
        // the result to this type.
        return (DialogPasswordCreateBinding)ViewDataBinding.<DialogPasswordCreateBinding>inflateInternal(inflater, LayoutIds.dialog_password_create, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static DialogPasswordCreateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, matching the single-inflater overload
        // above.
        return (DialogPasswordCreateBinding)ViewDataBinding.<DialogPasswordCreateBinding>inflateInternal(inflater, LayoutIds.dialog_password_create, null, false, component);
    }

    @Deprecated
    public static DialogPasswordCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the component first and the fixed layout id last.
        return (DialogPasswordCreateBinding)bind(component, view, LayoutIds.dialog_password_create);
    }
}
