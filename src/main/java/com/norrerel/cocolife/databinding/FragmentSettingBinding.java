/*
 * Holds typed references to the eight id'd views of the fragment_setting layout and offers static
 * ways to create them. A subclass passes the views to the protected constructor, which stores them
 * in final public fields. Five parameters share the LinearLayout type, so a swapped argument still
 * type-checks, and the order must follow the declared parameter list. The inflate overloads build
 * a new hierarchy from R.layout.fragment_setting, and the bind overloads attach to an existing
 * one; those without a component use DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_setting: one field per id'd view, sorted by name.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnExit;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.LinearLayout llAboutUs;

  @NonNull
  public final android.widget.LinearLayout llLevelUpdate;

  @NonNull
  public final android.widget.LinearLayout llLoginPassword;

  @NonNull
  public final android.widget.LinearLayout llPayPassword;

  @NonNull
  public final android.widget.LinearLayout llUpdate;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Parameters run alphabetically by field name; llAboutUs, llLevelUpdate, llLoginPassword,
   * llPayPassword and llUpdate are all LinearLayouts, so only position tells them apart.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnExit,
      android.widget.ImageButton ibBack,
      android.widget.LinearLayout llAboutUs,
      android.widget.LinearLayout llLevelUpdate,
      android.widget.LinearLayout llLoginPassword,
      android.widget.LinearLayout llPayPassword,
      android.widget.LinearLayout llUpdate,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.ibBack = ibBack;
    this.llAboutUs = llAboutUs;
    this.llLevelUpdate = llLevelUpdate;
    this.llLoginPassword = llLoginPassword;
    this.llPayPassword = llPayPassword;
    this.llUpdate = llUpdate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only lends
    // its layout parameters, and a null root returns the view unattached.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
