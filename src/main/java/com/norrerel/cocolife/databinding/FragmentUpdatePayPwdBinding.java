/*
 * Exposes the nine id'd views of the fragment_update_pay_pwd layout as typed final fields, three
 * of them ImageButtons and three EditTexts among them. Static factories either inflate the layout
 * or wrap a view that already holds it. The overloads lacking a component argument forward with
 * DataBindingUtil's default component to the deprecated ones, and those hand the fixed layout id
 * to ViewDataBinding to build the concrete subclass. The constructor assigns every field once, so
 * callers read views straight from the returned object.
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
 * Binding for R.layout.fragment_update_pay_pwd: one field per id'd view, sorted by name.
 */
public abstract class FragmentUpdatePayPwdBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so each keeps one view for the binding's
   * whole life.
   */
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.EditText etAuthCode;

  @NonNull
  public final android.widget.EditText etNewPassowrd;

  @NonNull
  public final android.widget.EditText etNewPasswrod2;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.ImageButton ibShowPwd;

  @NonNull
  public final android.widget.ImageButton ibShowRepwd;

  @NonNull
  public final android.widget.TextView tvGetAuthCode;

  /**
   * The nine views arrive in alphabetical order of field name, not layout order; a subclass must
   * pass them in this exact sequence, since fields of the same type would otherwise silently swap.
   */
  protected FragmentUpdatePayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.EditText etAuthCode,
      android.widget.EditText etNewPassowrd,
      android.widget.EditText etNewPasswrod2,
      android.widget.EditText etPhone,
      android.widget.ImageButton ibBack,
      android.widget.ImageButton ibShowPwd,
      android.widget.ImageButton ibShowRepwd,
      android.widget.TextView tvGetAuthCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etAuthCode = etAuthCode;
    this.etNewPassowrd = etNewPassowrd;
    this.etNewPasswrod2 = etNewPasswrod2;
    this.etPhone = etPhone;
    this.ibBack = ibBack;
    this.ibShowPwd = ibShowPwd;
    this.ibShowRepwd = ibShowRepwd;
    this.tvGetAuthCode = tvGetAuthCode;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated view is also added to root.
   */
  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit, possibly null component; the layout id is fixed, so the result always wraps
   * fragment_update_pay_pwd.
   */
  @Deprecated
  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePayPwdBinding>inflateInternal(inflater, R.layout.fragment_update_pay_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached and must be placed by the caller.
   */
  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePayPwdBinding>inflateInternal(inflater, R.layout.fragment_update_pay_pwd, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than creating a new one.
   */
  public static FragmentUpdatePayPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePayPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the fixed layout id to the base lookup and narrows the base binding it returns to this
    // type.
    return (FragmentUpdatePayPwdBinding)bind(component, view, R.layout.fragment_update_pay_pwd);
  }
}
