/*
 * Gives typed, final access to the fourteen views with ids in the fragment_me layout, along with
 * the static entry points that produce a binding for them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_me, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class never looks views up itself:
 * FragmentMeBindingImpl resolves them, and the protected constructor only stores what it receives.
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
 * Binding for R.layout.fragment_me: one field per id'd view, sorted by name.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * All fields are final and set once in the constructor, so a binding keeps pointing at the views
   * of the one inflation it was built from.
   */
  @NonNull
  public final android.widget.ImageButton ibMsg;

  @NonNull
  public final android.widget.ImageButton ibSetting;

  @NonNull
  public final android.widget.ImageView ivLevel;

  @NonNull
  public final android.widget.ImageView ivUserPhoto;

  @NonNull
  public final android.widget.LinearLayout llDeal;

  @NonNull
  public final android.widget.LinearLayout llInvite;

  @NonNull
  public final android.widget.LinearLayout llMyTeam;

  @NonNull
  public final android.widget.LinearLayout llNotice;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFunction;

  @NonNull
  public final android.widget.TextView tvAvailable;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNotLoginTip;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvRelease;

  /**
   * Parameters follow the alphabetical field order, which is not the slot order
   * FragmentMeBindingImpl reads from its bindings array. _localFieldCount is the number of
   * observable fields the base class tracks, and FragmentMeBindingImpl passes 0.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibMsg,
      android.widget.ImageButton ibSetting,
      android.widget.ImageView ivLevel,
      android.widget.ImageView ivUserPhoto,
      android.widget.LinearLayout llDeal,
      android.widget.LinearLayout llInvite,
      android.widget.LinearLayout llMyTeam,
      android.widget.LinearLayout llNotice,
      androidx.recyclerview.widget.RecyclerView rvFunction,
      android.widget.TextView tvAvailable,
      android.widget.TextView tvName,
      android.widget.TextView tvNotLoginTip,
      android.widget.TextView tvPhone,
      android.widget.TextView tvRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibMsg = ibMsg;
    this.ibSetting = ibSetting;
    this.ivLevel = ivLevel;
    this.ivUserPhoto = ivUserPhoto;
    this.llDeal = llDeal;
    this.llInvite = llInvite;
    this.llMyTeam = llMyTeam;
    this.llNotice = llNotice;
    this.rvFunction = rvFunction;
    this.tvAvailable = tvAvailable;
    this.tvName = tvName;
    this.tvNotLoginTip = tvNotLoginTip;
    this.tvPhone = tvPhone;
    this.tvRelease = tvRelease;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * The view must already be inflated from fragment_me, because the lookup underneath is keyed by
   * R.layout.fragment_me and the result is cast to this type.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
