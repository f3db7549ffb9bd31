/*
 * Declares the typed view references of the fragment_task_list layout, an ImageButton and a
 * RecyclerView, and the static factories that produce them. The protected constructor stores both
 * views in final fields after the base class is set up. inflate creates a new hierarchy from
 * R.layout.fragment_task_list, and bind wraps an existing one. Overloads that lack a component use
 * DataBindingUtil's default component and forward to the deprecated variants.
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
 * Binding for R.layout.fragment_task_list: one field per id'd view, sorted by name.
 */
public abstract class FragmentTaskListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibBack;

  /**
   * The androidx RecyclerView lays out and shows nothing until a layout manager and an adapter are
   * set on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  protected FragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, null, false, component);
  }

  public static FragmentTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskListBinding)bind(component, view, R.layout.fragment_task_list);
  }
}
