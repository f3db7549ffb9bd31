/*
 * Holds the ExtendedWebView declared in fragment_recreation and provides static inflate and bind
 * factories. The overloads without a component add DataBindingUtil's default component and forward
 * to deprecated variants. Those variants pass R.layout.fragment_recreation to inflateInternal or
 * to the base bind. The web view reference is set once through the protected constructor.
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
 * Binding for R.layout.fragment_recreation: one field per id'd view, sorted by name.
 */
public abstract class FragmentRecreationBinding extends ViewDataBinding {
  @NonNull
  public final com.norrerel.cocolife.view.ExtendedWebView webview;

  /**
   * The subclass passes slot 1 here, with the FrameLayout root at slot 0 kept apart.
   */
  protected FragmentRecreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norrerel.cocolife.view.ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static FragmentRecreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the inflated layout is also added to root, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecreationBinding>inflateInternal(inflater, R.layout.fragment_recreation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent gives a detached tree whose root LayoutParams are not resolved.
    return ViewDataBinding.<FragmentRecreationBinding>inflateInternal(inflater, R.layout.fragment_recreation, null, false, component);
  }

  /**
   * For a view already inflated from fragment_recreation; the default component is filled in.
   */
  public static FragmentRecreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecreationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views from fragment_recreation, because the base bind chooses the binding by
    // layout id.
    return (FragmentRecreationBinding)bind(component, view, R.layout.fragment_recreation);
  }
}
