/*
 * Exposes the views of the fragment_update_login_pwd2 layout as typed final fields and offers
 * static factories that either inflate that layout or wrap a view that already holds it. Each
 * factory without a component argument forwards to its twin with DataBindingUtil's default
 * component. The twin hands the fixed layout id to ViewDataBinding, which builds the concrete
 * subclass. The fields are set once in the constructor, so callers read the views straight from
 * the returned object.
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
 * Binding for R.layout.fragment_update_login_pwd2: one field per id'd view, sorted by name.
 */
public abstract class FragmentUpdateLoginPwd2Binding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor from the mapped view tree, so it
   * keeps pointing at the same view for the binding's life.
   */
  @NonNull
  public final android.widget.Button btnResetPwd;

  @NonNull
  public final android.widget.EditText etMobile;

  @NonNull
  public final android.widget.EditText etNewPassowrd;

  @NonNull
  public final android.widget.EditText etNewPwd2;

  @NonNull
  public final android.widget.EditText etOldPwd;

  @NonNull
  public final android.widget.ImageButton ibBack;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must pass
   * them in exactly this sequence or the fields get the wrong views.
   */
  protected FragmentUpdateLoginPwd2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnResetPwd,
      android.widget.EditText etMobile,
      android.widget.EditText etNewPassowrd,
      android.widget.EditText etNewPwd2,
      android.widget.EditText etOldPwd,
      android.widget.ImageButton ibBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPwd = btnResetPwd;
    this.etMobile = etMobile;
    this.etNewPassowrd = etNewPassowrd;
    this.etNewPwd2 = etNewPwd2;
    this.etOldPwd = etOldPwd;
    this.ibBack = ibBack;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated view is also added to root.
   */
  @NonNull
  public static FragmentUpdateLoginPwd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit, possibly null component; the layout id is fixed, so the result always wraps
   * fragment_update_login_pwd2.
   */
  @Deprecated
  @NonNull
  public static FragmentUpdateLoginPwd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateLoginPwd2Binding>inflateInternal(inflater, R.layout.fragment_update_login_pwd2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached anywhere and the caller must add it.
   */
  @NonNull
  public static FragmentUpdateLoginPwd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateLoginPwd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateLoginPwd2Binding>inflateInternal(inflater, R.layout.fragment_update_login_pwd2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentUpdateLoginPwd2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id to the base lookup and narrows the returned base binding to this
   * type.
   */
  @Deprecated
  public static FragmentUpdateLoginPwd2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdateLoginPwd2Binding)bind(component, view, R.layout.fragment_update_login_pwd2);
  }
}
