/*
 * Holds final references to the views of the content_line_create layout, assigned once by the
 * protected constructor from ContentLineCreateBindingImpl. The static inflate methods create a new
 * tree from that layout, and bind wraps an existing root. Both go through ViewDataBinding helpers
 * keyed by R.layout.content_line_create, and the result is cast back to this type.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public abstract class ContentLineCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etLineName;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final Spinner spVoltage;

  /**
   * Arguments are stored as given. Their order matches the casts in ContentLineCreateBindingImpl.
   */
  protected ContentLineCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText etLineName, ImageButton ibCancel, Spinner spVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etLineName = etLineName;
    this.ibCancel = ibCancel;
    this.spVoltage = spVoltage;
  }

  /**
   * Uses the default component. The new tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static ContentLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentLineCreateBinding>inflateInternal(inflater, R.layout.content_line_create, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an untyped component. It inflates with no parent and attachToRoot
   * false.
   */
  @Deprecated
  @NonNull
  public static ContentLineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentLineCreateBinding>inflateInternal(inflater, R.layout.content_line_create, null, false, component);
  }

  /**
   * The view must be the root of a content_line_create tree for the cast below to succeed.
   */
  public static ContentLineCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLineCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentLineCreateBinding)bind(component, view, R.layout.content_line_create);
  }
}
