/*
 * Declares a typed binding for content_create_waypoint_task that has no view fields. It only
 * supplies static ways to inflate the layout or bind a view inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.content_create_waypoint_task, and
 * each bind overload ends in ViewDataBinding.bind with that id. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.content_create_waypoint_task: one field per id'd view, sorted by name.
 */
public abstract class ContentCreateWaypointTaskBinding extends ViewDataBinding {
  protected ContentCreateWaypointTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes _localFieldCount on unchanged; the concrete subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentCreateWaypointTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCreateWaypointTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ContentCreateWaypointTaskBinding>inflateInternal(inflater, R.layout.content_create_waypoint_task, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCreateWaypointTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCreateWaypointTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is not attached.
    return ViewDataBinding.<ContentCreateWaypointTaskBinding>inflateInternal(inflater, R.layout.content_create_waypoint_task, null, false, component);
  }

  public static ContentCreateWaypointTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCreateWaypointTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated content_create_waypoint_task layout.
    return (ContentCreateWaypointTaskBinding)bind(component, view, R.layout.content_create_waypoint_task);
  }
}
