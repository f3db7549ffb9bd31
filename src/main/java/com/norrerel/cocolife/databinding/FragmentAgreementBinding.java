/*
 * Gives typed access to the fragment_agreement layout through three final view fields, ibBack,
 * tvAgreement and tvTitle, and through static factories that inflate the layout or attach to an
 * existing view. A subclass hands the three views to the protected constructor in that order, and
 * the constructor stores each one once. The factories forward to ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_agreement, and use DataBindingUtil.getDefaultComponent() when no
 * component is passed.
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
 * Binding for R.layout.fragment_agreement: one field per id'd view, sorted by name.
 */
public abstract class FragmentAgreementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views are passed by position, so swapping tvAgreement and tvTitle would still compile because
   * both are TextViews, but each field would then hold the other view.
   */
  protected FragmentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      android.widget.TextView tvAgreement,
      android.widget.TextView tvTitle) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the caller must attach the root view itself.
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, null, false, component);
  }

  public static FragmentAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found on view for this layout to be a FragmentAgreementBinding.
    return (FragmentAgreementBinding)bind(component, view, R.layout.fragment_agreement);
  }
}
