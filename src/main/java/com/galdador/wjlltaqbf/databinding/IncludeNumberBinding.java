/*
 * Typed binding for a layout of fifteen clickable views, thirteen TextViews and two ImageViews,
 * all sharing one OnClickListener. The inflate and bind helpers resolve LayoutIds.include_number
 * through ViewDataBinding; the subclass receives the views in its constructor, and its setOnClick
 * stores the listener that is then bound to every view. Since one listener serves all fifteen, it
 * receives the clicked View and must tell them apart itself.
 */
package com.galdador.wjlltaqbf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class IncludeNumberBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static IncludeNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding that inflateInternal returns for this layout.
        return (IncludeNumberBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.include_number, root, attachToRoot, component);
    }


    @NonNull
    public static IncludeNumberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return (IncludeNumberBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.include_number, null, false, component);
    }

    public static IncludeNumberBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeNumberBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view.
        return (IncludeNumberBinding)ViewDataBinding.bind(component, view, LayoutIds.include_number);
    }


    /**
     * One listener for all fifteen views; the subclass stores it and schedules a rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }


    /**
     * Parameters come in alphabetical order of the field names, not layout order; the subclass
     * maps each from its bindings index.
     */
    public IncludeNumberBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView clear, android.widget.ImageView delete, android.widget.TextView eight, android.widget.TextView five, android.widget.TextView four, android.widget.TextView nine, android.widget.TextView one, android.widget.TextView point, android.widget.TextView seven, android.widget.TextView six, android.widget.ImageView spin, android.widget.TextView three, android.widget.TextView two, android.widget.TextView zero, android.widget.TextView zeroTwo
    ) {
        super(bindingComponent, root, localFieldCount
        );
            this.clear = clear;
            this.delete = delete;
            this.eight = eight;
            this.five = five;
            this.four = four;
            this.nine = nine;
            this.one = one;
            this.point = point;
            this.seven = seven;
            this.six = six;
            this.spin = spin;
            this.three = three;
            this.two = two;
            this.zero = zero;
            this.zeroTwo = zeroTwo;
    }

        /**
         * Null until setOnClick runs.
         */
        @Bindable
        protected android.view.View.OnClickListener mOnClick;
    /**
     * Each view is a public final field, so a shared listener can compare the clicked View against
     * them.
     */
    @NonNull
    public final android.widget.TextView clear;
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final android.widget.TextView eight;
    @NonNull
    public final android.widget.TextView five;
    @NonNull
    public final android.widget.TextView four;
    @NonNull
    public final android.widget.TextView nine;
    @NonNull
    public final android.widget.TextView one;
    @NonNull
    public final android.widget.TextView point;
    @NonNull
    public final android.widget.TextView seven;
    @NonNull
    public final android.widget.TextView six;
    @NonNull
    public final android.widget.ImageView spin;
    @NonNull
    public final android.widget.TextView three;
    @NonNull
    public final android.widget.TextView two;
    @NonNull
    public final android.widget.TextView zero;
    @NonNull
    public final android.widget.TextView zeroTwo;


}
