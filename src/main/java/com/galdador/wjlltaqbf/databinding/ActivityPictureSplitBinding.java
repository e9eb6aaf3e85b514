/*
 * Exposes the views of the activity_picture_split layout: an image view, a dash-line view, a radio
 * group with four radio buttons and a save text, plus one bindable PictureStateViewModel.
 * Instances come from the static inflate and bind factories, which all pass the
 * activity_picture_split layout id to ViewDataBinding.inflateInternal or bind. The short overloads
 * add DataBindingUtil's default component. The concrete subclass resolves the views and implements
 * setVm, and getVm returns whatever value it last stored.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdador.app.module.tools.picture.PictureStateViewModel;
import com.galdador.wjlltaqbf.view.DashLineView;

import app.resource.LayoutIds;

public abstract class ActivityPictureSplitBinding extends ViewDataBinding {
  @NonNull
  public final DashLineView dashLineView;

  @NonNull
  public final ImageView photoView;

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

  /**
   * Null until setVm assigns it; getVm returns the latest assignment.
   */
  @Bindable
  protected PictureStateViewModel mVm;

  /**
   * The eight views arrive already cast. They are stored in final fields, so references taken from
   * this binding stay valid for its lifetime.
   */
  public ActivityPictureSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashLineView dashLineView, ImageView photoView, RadioButton radio1, RadioButton radio2,
      RadioButton radio3, RadioButton radio4, RadioGroup radioGroup, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLineView = dashLineView;
    this.photoView = photoView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup = radioGroup;
    this.save = save;
  }

  public abstract void setVm(@Nullable PictureStateViewModel vm);

  @Nullable
  public PictureStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPictureSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the inflated root is not added to root.
    return (ActivityPictureSplitBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_picture_split, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPictureSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached.
    return (ActivityPictureSplitBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_picture_split, null, false, bindingComponent);
  }

  public static ActivityPictureSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureSplitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires view to be the root of an activity_picture_split layout.
    return (ActivityPictureSplitBinding)bind(bindingComponent, view, LayoutIds.activity_picture_split);
  }
}
