/*
 * Gives typed access to the two image views, cancel and center, of the backup tip dialog layout;
 * it holds no bindable variables. Instances come from the inflate overloads for
 * LayoutIds.dialog_backup_tip or from bind on a view already inflated from it. Each shorter
 * overload forwards to a longer one with the default binding component, and the concrete subclass
 * supplies both views through the constructor.
 */
package com.galdador.wjlltaqbf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

public abstract class DialogBackupTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView center;

  /**
   * Stores the two image views that the subclass casts out of its mapped bindings array, with
   * cancel passed first.
   */
  public DialogBackupTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, ImageView center) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.center = center;
  }

  @NonNull
  public static DialogBackupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached from any container.
    return ViewDataBinding.<DialogBackupTipBinding>inflateInternal(inflater, LayoutIds.dialog_backup_tip, null, false, component);
  }

  @NonNull
  public static DialogBackupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBackupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<DialogBackupTipBinding>inflateInternal(inflater, LayoutIds.dialog_backup_tip, root, attachToRoot, component);
  }

  public static DialogBackupTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackupTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated; the cast assumes it came from the backup tip layout.
    return (DialogBackupTipBinding)bind(component, view, LayoutIds.dialog_backup_tip);
  }
}
