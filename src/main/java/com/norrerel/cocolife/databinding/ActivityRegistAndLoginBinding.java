/*
 * Gives typed access to the container of the activity_regist_and_login layout, either by inflating
 * the layout or by binding to an existing tree. The plain overloads add DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass this layout's id to ViewDataBinding,
 * which builds the concrete subclass and hands over the container through the protected
 * constructor.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

/**
 * Binding for R.layout.activity_regist_and_login: one field per id'd view, sorted by name.
 */
public abstract class ActivityRegistAndLoginBinding extends ViewDataBinding {
  /**
   * This id'd view is the layout's root, so it is the same view as getRoot().
   */
  @NonNull
  public final android.widget.RelativeLayout rlContainer;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityRegistAndLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
  }

  /**
   * With attachToRoot false, root serves only for layout parameters and the tree stays detached.
   */
  @NonNull
  public static ActivityRegistAndLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistAndLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistAndLoginBinding>inflateInternal(inflater, R.layout.activity_regist_and_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root.
   */
  @NonNull
  public static ActivityRegistAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistAndLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistAndLoginBinding>inflateInternal(inflater, R.layout.activity_regist_and_login, null, false, component);
  }

  /**
   * Expects a tree inflated from activity_regist_and_login; uses the default component.
   */
  public static ActivityRegistAndLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistAndLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for this layout id to this type.
    return (ActivityRegistAndLoginBinding)bind(component, view, R.layout.activity_regist_and_login);
  }
}
