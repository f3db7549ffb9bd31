/*
 * Holds the eight id'd views of the fragment_transfer layout in final public fields and supplies
 * static factories that inflate or bind that layout. The protected constructor receives the views
 * in alphabetical field order. Four parameters are EditTexts and two are ImageButtons, and swapped
 * arguments of the same type are not rejected, so a caller must match positions exactly. Overloads
 * without a component take DataBindingUtil's default component and delegate to the deprecated
 * variants that name R.layout.fragment_transfer.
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
 * Binding for R.layout.fragment_transfer: one field per id'd view, sorted by name.
 */
public abstract class FragmentTransferBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etCount;

  @NonNull
  public final android.widget.EditText etPayPassword;

  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.ImageButton ibShowPwd;

  @NonNull
  public final android.widget.TextView tvAvailable;

  /**
   * etAccount, etCount, etPayPassword and etRemark are all EditTexts, and ibBack and ibShowPwd are
   * both ImageButtons, so only position assigns each view.
   */
  protected FragmentTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.EditText etAccount,
      android.widget.EditText etCount,
      android.widget.EditText etPayPassword,
      android.widget.EditText etRemark,
      android.widget.ImageButton ibBack,
      android.widget.ImageButton ibShowPwd,
      android.widget.TextView tvAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etAccount = etAccount;
    this.etCount = etCount;
    this.etPayPassword = etPayPassword;
    this.etRemark = etRemark;
    this.ibBack = ibBack;
    this.ibShowPwd = ibShowPwd;
    this.tvAvailable = tvAvailable;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters, and a null root leaves the view unattached.
    return ViewDataBinding.<FragmentTransferBinding>inflateInternal(inflater, R.layout.fragment_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferBinding>inflateInternal(inflater, R.layout.fragment_transfer, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_transfer instead of inflating a new one.
   */
  public static FragmentTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransferBinding)bind(component, view, R.layout.fragment_transfer);
  }
}
