/*
 * Gives callers typed ways to inflate or bind the fragment_recreation_item2 layout. The class
 * holds no view fields, so its constructor only forwards to ViewDataBinding. Each inflate and bind
 * overload that lacks a component fetches DataBindingUtil's default one. It then delegates to the
 * deprecated overload that takes a component, which passes R.layout.fragment_recreation_item2 to
 * the base class.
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
 * Binding for R.layout.fragment_recreation_item2: one field per id'd view, sorted by name.
 */
public abstract class FragmentRecreationItem2Binding extends ViewDataBinding {
  protected FragmentRecreationItem2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecreationItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreationItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentRecreationItem2Binding>inflateInternal(inflater, R.layout.fragment_recreation_item2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecreationItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreationItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and its layout
    // attributes have no container to resolve against.
    return ViewDataBinding.<FragmentRecreationItem2Binding>inflateInternal(inflater, R.layout.fragment_recreation_item2, null, false, component);
  }

  public static FragmentRecreationItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecreationItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecreationItem2Binding)bind(component, view, R.layout.fragment_recreation_item2);
  }
}
