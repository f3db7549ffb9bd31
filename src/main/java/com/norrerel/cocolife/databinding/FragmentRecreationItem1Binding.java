/*
 * Exposes five id'd views of fragment_recreation_item1 as final public fields: a Button, two
 * ImageButtons, an ImageView and a TextView. It also provides the static ways to get a binding.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default component
 * and delegate to deprecated versions. Those versions pass R.layout.fragment_recreation_item1 to
 * inflateInternal or to the base bind and cast the result. A subclass hands the views over once
 * through the protected constructor, and callers read them after inflate or bind returns.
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
 * Binding for R.layout.fragment_recreation_item1: one field per id'd view, sorted by name.
 */
public abstract class FragmentRecreationItem1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCountdown;

  @NonNull
  public final android.widget.ImageButton ibDetail;

  @NonNull
  public final android.widget.ImageButton ibShare;

  @NonNull
  public final android.widget.ImageView ivTip1;

  @NonNull
  public final android.widget.TextView tvTip5;

  /**
   * Arguments must follow field order. ibDetail and ibShare share a type, so swapping them would
   * compile but wire each button to the other's view.
   */
  protected FragmentRecreationItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCountdown,
      android.widget.ImageButton ibDetail,
      android.widget.ImageButton ibShare,
      android.widget.ImageView ivTip1,
      android.widget.TextView tvTip5) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountdown = btnCountdown;
    this.ibDetail = ibDetail;
    this.ibShare = ibShare;
    this.ivTip1 = ivTip1;
    this.tvTip5 = tvTip5;
  }

  @NonNull
  public static FragmentRecreationItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is also added to root,
    // as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreationItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces a binding for
    // fragment_recreation_item1.
    return ViewDataBinding.<FragmentRecreationItem1Binding>inflateInternal(inflater, R.layout.fragment_recreation_item1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecreationItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreationItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the tree comes back detached and its root
    // LayoutParams are not resolved.
    return ViewDataBinding.<FragmentRecreationItem1Binding>inflateInternal(inflater, R.layout.fragment_recreation_item1, null, false, component);
  }

  /**
   * For a view already inflated from fragment_recreation_item1; the default component is supplied.
   */
  public static FragmentRecreationItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecreationItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout, since the base bind picks the
    // binding by layout id.
    return (FragmentRecreationItem1Binding)bind(component, view, R.layout.fragment_recreation_item1);
  }
}
