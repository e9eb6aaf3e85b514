/*
 * Binds the picture watermark layout and exposes six views: a text input, the photo image, a
 * colour list, two seek bars and a WatermarkStickerView. It also holds three bindable variables,
 * the click listener, the page fragment and a StitchViewModel. An instance comes from inflate or
 * bind, all keyed by LayoutIds.fragment_picture_watermark, and the caller then sets the variables
 * through the abstract setters. The binding keeps no view state of its own, so values such as seek
 * bar progress stay in the views.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hftn.base.base.OnItemClickListener;
import com.galdador.app.module.tools.picture.PictureWatermarkFragment;
import com.galdador.app.module.tools.picture.StitchViewModel;
import com.galdador.wjlltaqbf.view.WatermarkStickerView;

import app.resource.LayoutIds;

public abstract class FragmentPictureWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etStickerInput;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final WatermarkStickerView watermarkView;

  /**
   * The listener, the page and the view model are stored in separate fields, so each may be null
   * on its own until its setter runs.
   */
  @Bindable
  protected OnItemClickListener mOnItemClick;

  @Bindable
  protected PictureWatermarkFragment mPage;

  @Bindable
  protected StitchViewModel mVm;

  /**
   * Each view is assigned once into a final field in the order the constructor receives them;
   * passing them in a different order would attach a reference to the wrong field where the types
   * match, as with the two SeekBar parameters.
   */
  public FragmentPictureWatermarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etStickerInput, ImageView photoView,
      RecyclerView recyclerViewColor, SeekBar sbAlpha, SeekBar sbSize,
      WatermarkStickerView watermarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStickerInput = etStickerInput;
    this.photoView = photoView;
    this.recyclerViewColor = recyclerViewColor;
    this.sbAlpha = sbAlpha;
    this.sbSize = sbSize;
    this.watermarkView = watermarkView;
  }

  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  @Nullable
  public OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setPage(@Nullable PictureWatermarkFragment page);

  @Nullable
  public PictureWatermarkFragment getPage() {
    return mPage;
  }

  /**
   * The abstract setter accepts null, so getVm can return null both before the first call and
   * after it.
   */
  public abstract void setVm(@Nullable StitchViewModel vm);

  @Nullable
  public StitchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPictureWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated four-argument
    // form, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPictureWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so a ClassCastException is thrown here if the layout maps
    // to a different binding.
    return (FragmentPictureWatermarkBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_picture_watermark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPictureWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root has no parent until
    // the caller adds it.
    return (FragmentPictureWatermarkBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_picture_watermark, null, false, component);
  }

  public static FragmentPictureWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return (FragmentPictureWatermarkBinding)bind(component, view, LayoutIds.fragment_picture_watermark);
  }
}
