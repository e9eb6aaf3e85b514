/*
 * Holds typed references for the recognize dialog layout: a QMUIButton named cancel and a bindable
 * Integer type. The subclass implements setType to store the value and schedule a rebind. getType
 * returns the last stored value, which is null until set. Instances come from the inflate or bind
 * overloads tied to LayoutIds.dialog_recognize.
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

import com.qmuiteam.qmui.layout.QMUIButton;

import app.resource.LayoutIds;

public abstract class DialogRecognizeBinding extends ViewDataBinding {
    @NonNull
    public final QMUIButton cancel;
    @Bindable
    protected Integer mType;
    public DialogRecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIButton cancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
    }
    /**
     * The subclass must store the value and request a rebind; getType only reads the field.
     */
    public abstract void setType(@Nullable Integer Type);

    @Nullable
    public Integer getType() {
        return mType;
    }

    @NonNull
    public static DialogRecognizeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogRecognizeBinding bind(@NonNull View view) {
        // Expects a view inflated from the recognize layout, because the layout id is fixed in the
        // two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static DialogRecognizeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id; the cast narrows the returned binding to
        // this type.
        return (DialogRecognizeBinding)ViewDataBinding.<DialogRecognizeBinding>inflateInternal(inflater, LayoutIds.dialog_recognize, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static DialogRecognizeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the result has no parent layout
        // parameters.
        return (DialogRecognizeBinding)ViewDataBinding.<DialogRecognizeBinding>inflateInternal(inflater, LayoutIds.dialog_recognize, null, false, component);
    }

    @Deprecated
    public static DialogRecognizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first here, in the order ViewDataBinding.bind expects.
        return (DialogRecognizeBinding)bind(component, view, LayoutIds.dialog_recognize);
    }
}
