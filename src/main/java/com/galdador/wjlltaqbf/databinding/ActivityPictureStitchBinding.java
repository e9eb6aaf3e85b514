/*
 * Gives typed access to the views of the picture stitch layout and holds two bindable variables,
 * the stitch screen object and a compress view model, that the layout can refer to. Callers get an
 * instance in one of two ways: the inflate overloads inflate LayoutIds.activity_picture_stitch,
 * and bind wraps a view already inflated from it. Each shorter overload forwards to a longer one
 * with the default binding component. The concrete subclass hands in the view references through
 * the constructor and implements the two setters, while the getters here only read the protected
 * fields those setters fill.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hfarl.widget.view.Toolbar;
import com.luck.picture.lib.photoview.PhotoView;
import com.galdador.app.module.tools.picture.PictureStitchActivity;
import com.galdador.app.module.tools.picture.PictureCompressViewModel;

import app.resource.LayoutIds;

public abstract class ActivityPictureStitchBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled only by the subclass's setPage; getPage returns it unchanged and may return null before
   * any set.
   */
  @Bindable
  protected PictureStitchActivity mPage;

  @Bindable
  protected PictureCompressViewModel mVm;

  /**
   * Stores the view references read by the subclass from its mapped bindings array;
   * _localFieldCount tells the base class how many observable fields this binding watches.
   */
  public ActivityPictureStitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, RadioButton radio1, RadioButton radio2, RadioButton radio3,
      RadioButton radio4, RadioGroup radioGroup, TextView save, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup = radioGroup;
    this.save = save;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding, which decides whether a new value triggers a rebind.
   */
  public abstract void setPage(@Nullable PictureStitchActivity page);

  public abstract void setVm(@Nullable PictureCompressViewModel vm);

  @Nullable
  public PictureStitchActivity getPage() {
    return mPage;
  }

  @Nullable
  public PictureCompressViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureStitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureStitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container and without attaching, so the returned root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPictureStitchBinding>inflateInternal(inflater, LayoutIds.activity_picture_stitch, null, false, component);
  }

  @NonNull
  public static ActivityPictureStitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureStitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes the
    // layout parameters of the returned view.
    return ViewDataBinding.<ActivityPictureStitchBinding>inflateInternal(inflater, LayoutIds.activity_picture_stitch, root, attachToRoot, component);
  }

  public static ActivityPictureStitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureStitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from the picture
    // stitch layout.
    return (ActivityPictureStitchBinding)bind(component, view, LayoutIds.activity_picture_stitch);
  }
}
