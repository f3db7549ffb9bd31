/*
 * Exposes the views of the fragment_update_login_pwd layout as typed final fields and supplies
 * static ways to inflate that layout or wrap an existing view of it. The overloads without a
 * component argument forward to the deprecated ones using DataBindingUtil's default component.
 * Those pass the fixed layout id to ViewDataBinding, which returns the concrete subclass. All six
 * fields are assigned once in the constructor, so callers use them directly after any factory
 * returns.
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
 * Binding for R.layout.fragment_update_login_pwd: one field per id'd view, sorted by name.
 */
public abstract class FragmentUpdateLoginPwdBinding extends ViewDataBinding {
  /**
   * Fields are final and filled only by the constructor, so each keeps the same view for as long
   * as the binding lives.
   */
  @NonNull
  public final android.widget.Button btnResetPwd;

  @NonNull
  public final android.widget.EditText etAuthCode;

  @NonNull
  public final android.widget.EditText etPasswordWithRegist;

  @NonNull
  public final android.widget.EditText etPhoneWithRegist;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.TextView tvGetAuthCode;

  /**
   * Parameters come in alphabetical order of field name rather than layout order; a subclass must
   * supply the views in this order or fields receive the wrong views.
   */
  protected FragmentUpdateLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnResetPwd,
      android.widget.EditText etAuthCode,
      android.widget.EditText etPasswordWithRegist,
      android.widget.EditText etPhoneWithRegist,
      android.widget.ImageButton ibBack,
      android.widget.TextView tvGetAuthCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPwd = btnResetPwd;
    this.etAuthCode = etAuthCode;
    this.etPasswordWithRegist = etPasswordWithRegist;
    this.etPhoneWithRegist = etPhoneWithRegist;
    this.ibBack = ibBack;
    this.tvGetAuthCode = tvGetAuthCode;
  }

  /**
   * Uses the default component; with attachToRoot true the new view is also added under root.
   */
  @NonNull
  public static FragmentUpdateLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component, which may be null; the layout id never varies, so the result
   * always wraps fragment_update_login_pwd.
   */
  @Deprecated
  @NonNull
  public static FragmentUpdateLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_update_login_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached and the caller must place it.
   */
  @NonNull
  public static FragmentUpdateLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_update_login_pwd, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a fresh one.
   */
  public static FragmentUpdateLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id to the base lookup, then narrows the returned base binding to
    // this type.
    return (FragmentUpdateLoginPwdBinding)bind(component, view, R.layout.fragment_update_login_pwd);
  }
}
