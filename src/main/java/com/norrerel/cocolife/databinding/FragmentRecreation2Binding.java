/*
 * Holds the one id'd view of fragment_recreation2, a FrameLayout, and provides the static inflate
 * and bind factories. The overloads without a component add DataBindingUtil's default component
 * and call deprecated versions. Those versions pass R.layout.fragment_recreation2 to
 * inflateInternal or to the base bind. The FrameLayout arrives once through the protected
 * constructor.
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
 * Binding for R.layout.fragment_recreation2: one field per id'd view, sorted by name.
 */
public abstract class FragmentRecreation2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  /**
   * The subclass passes the root view itself (slot 0) as flContent, so this field is the layout's
   * root.
   */
  protected FragmentRecreation2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static FragmentRecreation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is also added to root, as in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecreation2Binding>inflateInternal(inflater, R.layout.fragment_recreation2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecreation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecreation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent yields a detached tree whose root LayoutParams are not resolved.
    return ViewDataBinding.<FragmentRecreation2Binding>inflateInternal(inflater, R.layout.fragment_recreation2, null, false, component);
  }

  /**
   * For a view already inflated from fragment_recreation2; the default component is supplied.
   */
  public static FragmentRecreation2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecreation2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from fragment_recreation2, since the base bind resolves
    // the binding by layout id.
    return (FragmentRecreation2Binding)bind(component, view, R.layout.fragment_recreation2);
  }
}
