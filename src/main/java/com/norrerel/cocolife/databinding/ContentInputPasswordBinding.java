/*
 * Exposes the views of the content_input_password layout as final fields, set once by the
 * protected constructor, so callers reach them without findViewById. A binding comes from inflate,
 * which builds a new tree, or from bind, which wraps an existing root. Each delegates to a
 * ViewDataBinding helper with R.layout.content_input_password and casts the result to this type.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public abstract class ContentInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPayPassword;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final LinearLayout llTowerNameEtContainer;

  /**
   * ContentInputPasswordBindingImpl passes 0 for _localFieldCount; the view arguments are stored
   * as given.
   */
  protected ContentInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etPayPassword, ImageButton ibCancel,
      LinearLayout llTowerNameEtContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPayPassword = etPayPassword;
    this.ibCancel = ibCancel;
    this.llTowerNameEtContainer = llTowerNameEtContainer;
  }

  /**
   * Falls back to DataBindingUtil's default component. With attachToRoot true the new tree is
   * added to root; with false, root is used only for layout parameters.
   */
  @NonNull
  public static ContentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentInputPasswordBinding>inflateInternal(inflater, R.layout.content_input_password, root, attachToRoot, component);
  }

  @NonNull
  public static ContentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ContentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentInputPasswordBinding>inflateInternal(inflater, R.layout.content_input_password, null, false, component);
  }

  public static ContentInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a tree inflated from content_input_password.
   */
  @Deprecated
  public static ContentInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentInputPasswordBinding)bind(component, view, R.layout.content_input_password);
  }
}
