/*
 * Holds the twelve views of the fragment_login layout, among them the login button, the agreement
 * checkbox and the two text inputs, as public final fields, and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_login, and the short forms fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor, which stores each once.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivHuakyzTip1;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHuakyzTip;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvHuakyzTip2;

  @NonNull
  public final TextView tvRegist;

  /**
   * A subclass must pass the twelve views in this parameter order; _localFieldCount tells the base
   * class how many observable fields it will track.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox cbAgreement, EditText etPassword, EditText etUsername,
      ImageView ivHuakyzTip1, LinearLayout llContainer, LinearLayout llHuakyzTip,
      TextView tvAgreement1, TextView tvAgreement2, TextView tvForgetPassword,
      TextView tvHuakyzTip2, TextView tvRegist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivHuakyzTip1 = ivHuakyzTip1;
    this.llContainer = llContainer;
    this.llHuakyzTip = llHuakyzTip;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvForgetPassword = tvForgetPassword;
    this.tvHuakyzTip2 = tvHuakyzTip2;
    this.tvRegist = tvRegist;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached and its parent layout params
    // are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Fixes root to null and attachToRoot to false, then runs the same internal inflate as the
    // fuller overload.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps an existing fragment_login view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared lookup returns ViewDataBinding, so the result is cast; the layout id tells it
    // which binding to build for the view.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
