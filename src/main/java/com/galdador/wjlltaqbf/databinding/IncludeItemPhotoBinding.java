/*
 * Typed binding for the photo item layout: inflate and bind helpers resolve
 * LayoutIds.include_item_photo, and the object exposes the three views given to its constructor
 * plus five bindable values a subclass fills in. Type, title, message, icon resource id and page
 * each sit in a protected field that its getter returns, while setters stay abstract so the
 * subclass can track changes. The numeric values are boxed Integer, so they may be null.
 */
package com.galdador.wjlltaqbf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class IncludeItemPhotoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static IncludeItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component-taking overload that the default-component inflate delegates to.
        return (IncludeItemPhotoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.include_item_photo, root, attachToRoot, component);
    }


    @NonNull
    public static IncludeItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeItemPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached.
        return (IncludeItemPhotoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.include_item_photo, null, false, component);
    }

    public static IncludeItemPhotoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeItemPhotoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to an existing view instead of inflating.
        return (IncludeItemPhotoBinding)ViewDataBinding.bind(component, view, LayoutIds.include_item_photo);
    }


    /**
     * Boxed, so the binding can hold null until a type is set.
     */
    public abstract void setType(@Nullable java.lang.Integer type);

    @Nullable
    public java.lang.Integer getType() {
        return mType;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setMessage(@Nullable java.lang.String message);

    @Nullable
    public java.lang.String getMessage() {
        return mMessage;
    }

    /**
     * Boxed Integer, so it may be null before the setter runs.
     */
    public abstract void setIconResId(@Nullable java.lang.Integer iconResId);

    @Nullable
    public java.lang.Integer getIconResId() {
        return mIconResId;
    }

    /**
     * The page comes from com.galdador.app.module.first, not from this app's wjlltaqbf package.
     */
    public abstract void setPage(@Nullable com.galdador.app.module.first.PhotoFragment page);

    @Nullable
    public com.galdador.app.module.first.PhotoFragment getPage() {
        return mPage;
    }


    /**
     * The three views arrive already located by the subclass and are kept in public final fields
     * for direct access.
     */
    public IncludeItemPhotoBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView image, android.widget.TextView textBottom, android.widget.TextView textTop
    ) {
        super(bindingComponent, root, localFieldCount
        );
            this.image = image;
            this.textBottom = textBottom;
            this.textTop = textTop;
    }

        /**
         * Each value is null until its setter runs.
         */
        @Bindable
        protected java.lang.Integer mType;
        @Bindable
        protected java.lang.String mTitle;
        @Bindable
        protected java.lang.String mMessage;
        @Bindable
        protected java.lang.Integer mIconResId;
        @Bindable
        protected com.galdador.app.module.first.PhotoFragment mPage;
    /**
     * Public and final, fixed for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView textBottom;
    @NonNull
    public final android.widget.TextView textTop;


}
