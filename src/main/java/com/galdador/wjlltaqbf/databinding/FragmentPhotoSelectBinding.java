/*
 * Binds the photo select layout and exposes only its toolbar as a view field. It carries three
 * bindable variables: an item click listener, the page fragment and the picture select view model.
 * The inflate and bind overloads all pass LayoutIds.fragment_photo_select to the library, and the
 * short forms supply DataBindingUtil's default component. The three abstract setters are left to a
 * subclass to implement, while each getter returns its protected field.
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

import com.hfarl.widget.view.Toolbar;
import com.hftn.base.base.OnItemClickListener;
import com.galdador.app.module.tools.picture.PhotoSelectFragment;
import com.galdador.app.module.tools.picture.PictureSelectViewModel;

import app.resource.LayoutIds;

public abstract class FragmentPhotoSelectBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  /**
   * Held as a bindable variable so the layout can reach the click callback through the binding,
   * not through the fragment.
   */
  @Bindable
  protected OnItemClickListener mOnItemClick;

  @Bindable
  protected PhotoSelectFragment mPage;

  @Bindable
  protected PictureSelectViewModel mVm;

  /**
   * The only view passed in is the toolbar, so any other views in the layout are not reachable as
   * fields of this class.
   */
  public FragmentPhotoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
  }

  /**
   * Until an implementation assigns mOnItemClick, getOnItemClick returns null.
   */
  public abstract void setOnItemClick(@Nullable OnItemClickListener onItemClick);

  @Nullable
  public OnItemClickListener getOnItemClick() {
    return mOnItemClick;
  }

  public abstract void setPage(@Nullable PhotoSelectFragment page);

  @Nullable
  public PhotoSelectFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PictureSelectViewModel vm);

  @Nullable
  public PictureSelectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so all inflation goes
    // through one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPhotoSelectBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_photo_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller is responsible for placing the
    // returned root view.
    return (FragmentPhotoSelectBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_photo_select, null, false, component);
  }

  public static FragmentPhotoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was not inflated from this layout's binding
    // type.
    return (FragmentPhotoSelectBinding)bind(component, view, LayoutIds.fragment_photo_select);
  }
}
