/*
 * Gives callers the static inflate and bind paths for the content_popup_map_type layout.
 * Non-deprecated overloads supply DataBindingUtil's default component and defer to deprecated ones
 * that accept an explicit component. Inflation goes through inflateInternal and attaching goes
 * through bind, each keyed by this layout id. The class has no view fields, so callers use
 * getRoot() for the views.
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
 * Binding for R.layout.content_popup_map_type: one field per id'd view, sorted by name.
 */
public abstract class ContentPopupMapTypeBinding extends ViewDataBinding {
  /**
   * Protected so only subclasses construct it; the field count goes to the superclass unchanged.
   */
  protected ContentPopupMapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentPopupMapTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null until DataBindingUtil.setDefaultComponent has
    // been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPopupMapTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component given here is passed to inflateInternal as it is.
    return ViewDataBinding.<ContentPopupMapTypeBinding>inflateInternal(inflater, R.layout.content_popup_map_type, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPopupMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentPopupMapTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with attachToRoot false: the inflated root is not attached and has no
    // parent-derived layout params.
    return ViewDataBinding.<ContentPopupMapTypeBinding>inflateInternal(inflater, R.layout.content_popup_map_type, null, false, component);
  }

  public static ContentPopupMapTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPopupMapTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind for this layout id is cast to this binding type.
    return (ContentPopupMapTypeBinding)bind(component, view, R.layout.content_popup_map_type);
  }
}
