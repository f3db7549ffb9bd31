/*
 * Supplies static inflate and bind entry points for the content_select_mission layout. Each
 * overload without a component uses DataBindingUtil's default and delegates to a deprecated
 * overload that takes one explicitly. Those reach inflateInternal or bind with this layout id. No
 * view fields are declared, so callers reach the layout's views only through getRoot().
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
 * Binding for R.layout.content_select_mission: one field per id'd view, sorted by name.
 */
public abstract class ContentSelectMissionBinding extends ViewDataBinding {
  /**
   * Protected so that only a subclass constructs it; the local field count is forwarded unchanged.
   */
  protected ContentSelectMissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentSelectMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentSelectMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root gives layout params but does not receive
    // the view.
    return ViewDataBinding.<ContentSelectMissionBinding>inflateInternal(inflater, R.layout.content_select_mission, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSelectMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentSelectMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<ContentSelectMissionBinding>inflateInternal(inflater, R.layout.content_select_mission, null, false, component);
  }

  public static ContentSelectMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSelectMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that bind returns for this layout id.
    return (ContentSelectMissionBinding)bind(component, view, R.layout.content_select_mission);
  }
}
