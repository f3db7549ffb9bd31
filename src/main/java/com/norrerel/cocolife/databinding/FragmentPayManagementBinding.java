/*
 * Exposes the nine id'd views of fragment_pay_management as final public fields: a Button, five
 * EditTexts, an ImageButton and two ImageViews. It also provides the factory methods for getting a
 * binding. The non-deprecated inflate and bind overloads add DataBindingUtil's default component
 * and delegate to deprecated overloads that name R.layout.fragment_pay_management explicitly. The
 * protected constructor is the only place the fields are set, so callers can read them as soon as
 * inflate or bind returns.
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
 * Binding for R.layout.fragment_pay_management: one field per id'd view, sorted by name.
 */
public abstract class FragmentPayManagementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.EditText etAliPay;

  @NonNull
  public final android.widget.EditText etBankCard;

  @NonNull
  public final android.widget.EditText etBankName;

  @NonNull
  public final android.widget.EditText etRealName;

  @NonNull
  public final android.widget.EditText etWxPay;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.ImageView ivAliImg;

  @NonNull
  public final android.widget.ImageView ivWxImg;

  /**
   * Parameters come in field order, not in the order the views are mapped, so a subclass must put
   * each view into the matching slot. Swapping two EditTexts would compile silently and bind the
   * wrong inputs.
   */
  protected FragmentPayManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.EditText etAliPay,
      android.widget.EditText etBankCard,
      android.widget.EditText etBankName,
      android.widget.EditText etRealName,
      android.widget.EditText etWxPay,
      android.widget.ImageButton ibBack,
      android.widget.ImageView ivAliImg,
      android.widget.ImageView ivWxImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etAliPay = etAliPay;
    this.etBankCard = etBankCard;
    this.etBankName = etBankName;
    this.etRealName = etRealName;
    this.etWxPay = etWxPay;
    this.ibBack = ibBack;
    this.ivAliImg = ivAliImg;
    this.ivWxImg = ivWxImg;
  }

  /**
   * attachToRoot behaves as in LayoutInflater: when it is true and root is non-null, the inflated
   * layout is also added to root.
   */
  @NonNull
  public static FragmentPayManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayManagementBinding>inflateInternal(inflater, R.layout.fragment_pay_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent means the returned tree is detached, and its root LayoutParams are not
    // resolved against any container.
    return ViewDataBinding.<FragmentPayManagementBinding>inflateInternal(inflater, R.layout.fragment_pay_management, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_pay_management, such as one a fragment was
   * given; the default component is supplied here.
   */
  public static FragmentPayManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from this layout, because the base bind picks
    // the binding by layout id.
    return (FragmentPayManagementBinding)bind(component, view, R.layout.fragment_pay_management);
  }
}
