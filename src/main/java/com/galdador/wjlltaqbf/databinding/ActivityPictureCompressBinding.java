/*
 * Declares a binding for the activity_picture_compress layout. It exposes no view fields, only two
 * bindable variables: a PictureCompressActivity page and a PictureViewModel. Subclasses implement
 * setPage and setVm, and the getters return whatever those implementations stored in mPage and
 * mVm, or null before then. The static inflate and bind overloads all pass the same layout id to
 * ViewDataBinding.inflateInternal or bind, and the shorter forms supply DataBindingUtil's default
 * component.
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

import com.galdador.app.module.tools.picture.PictureCompressActivity;
import com.galdador.app.module.tools.picture.PictureViewModel;

import app.resource.LayoutIds;

public abstract class ActivityPictureCompressBinding extends ViewDataBinding {
  @Bindable
  protected PictureCompressActivity mPage;

  @Bindable
  protected PictureViewModel mVm;

  /**
   * Only base-class state is set up here, because no named views are held.
   */
  public ActivityPictureCompressBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getPage reads mPage, so it reflects a page only once an implementation stores it there.
   */
  public abstract void setPage(@Nullable PictureCompressActivity page);

  @Nullable
  public PictureCompressActivity getPage() {
    return mPage;
  }

  /**
   * getVm returns mVm, so it sees a model only after an implementation of this method assigns that
   * field.
   */
  public abstract void setVm(@Nullable PictureViewModel vm);

  @Nullable
  public PictureViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on this layout id resolving to this binding type.
    return (ActivityPictureCompressBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_picture_compress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPictureCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root view not yet attached anywhere.
    return (ActivityPictureCompressBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_picture_compress, null, false, bindingComponent);
  }

  public static ActivityPictureCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureCompressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must be the root of an already inflated activity_picture_compress layout.
    return (ActivityPictureCompressBinding)bind(bindingComponent, view, LayoutIds.activity_picture_compress);
  }
}
