/*
 * Wraps the photo detail layout in a data binding object that exposes its toolbar and photo list
 * and holds two bindable variables: the page fragment and its view model. Callers get an instance
 * from an inflate overload or from bind, and every path reaches the library with
 * LayoutIds.fragment_photo_detail. After that, callers pass the fragment and view model through
 * setPage and setVm. A subclass implements those setters, and the getters only read the protected
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hfarl.widget.view.Toolbar;
import com.galdador.app.module.first.PhotoDetailFragment;
import com.galdador.app.module.first.PhotoDetailViewModel;

import app.resource.LayoutIds;

public abstract class FragmentPhotoDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @Bindable
  protected PhotoDetailFragment mPage;

  @Bindable
  protected PhotoDetailViewModel mVm;

  /**
   * Both view references are final and assigned once, so they stay tied to the single view tree
   * this binding was built for; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, RecyclerView recyclerViewPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerViewPhoto = recyclerViewPhoto;
  }

  /**
   * mPage, and so getPage, stays null until an implementation of this setter assigns it.
   */
  public abstract void setPage(@Nullable PhotoDetailFragment page);

  @Nullable
  public PhotoDetailFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PhotoDetailViewModel vm);

  @Nullable
  public PhotoDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using DataBindingUtil's default component makes this overload behave the same as the
    // deprecated one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when this layout resolves to this binding type; otherwise a
    // ClassCastException is thrown here.
    return (FragmentPhotoDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_photo_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no parent layout params and
    // the caller must add it to a hierarchy.
    return (FragmentPhotoDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_photo_detail, null, false, component);
  }

  public static FragmentPhotoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view of this layout that is already inflated, instead of inflating a
    // new one.
    return (FragmentPhotoDetailBinding)bind(component, view, LayoutIds.fragment_photo_detail);
  }
}
