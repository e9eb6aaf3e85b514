/*
 * Gives typed access to the cancel icon, the scan progress view and the title of the back-scan
 * dialog layout, and holds one bindable Integer, type, that the layout reads. Instances come from
 * the inflate overloads for LayoutIds.dialog_back_scan or from bind on a view already inflated
 * from that layout, and the shorter overloads forward with the default binding component. The
 * concrete subclass passes in the views and implements setType, and getType reads back the stored
 * field.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdador.wjlltaqbf.view.ScanProgressView;

import app.resource.LayoutIds;

public abstract class DialogBackScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ScanProgressView scanProgress;

  @NonNull
  public final TextView title;

  /**
   * May be null; the concrete binding unboxes null as 0, so null gives the same title as 0.
   */
  @Bindable
  protected Integer mType;

  /**
   * Stores the three view references that the subclass casts out of its mapped bindings array.
   */
  public DialogBackScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, ScanProgressView scanProgress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.scanProgress = scanProgress;
    this.title = title;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static DialogBackScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to a container.
    return ViewDataBinding.<DialogBackScanBinding>inflateInternal(inflater, LayoutIds.dialog_back_scan, null, false, component);
  }

  @NonNull
  public static DialogBackScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<DialogBackScanBinding>inflateInternal(inflater, LayoutIds.dialog_back_scan, root, attachToRoot, component);
  }

  public static DialogBackScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated; the cast assumes it came from the back-scan layout.
    return (DialogBackScanBinding)bind(component, view, LayoutIds.dialog_back_scan);
  }
}
