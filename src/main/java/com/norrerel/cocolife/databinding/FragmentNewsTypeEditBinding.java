/*
 * Holds typed references to the back ImageButton and the RecyclerView of fragment_news_type_edit
 * and offers the static ways to get a binding. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default one and delegate to their deprecated twins. Those twins pass
 * this layout id to inflateInternal or to the base bind. A concrete subclass supplies the views
 * once, through the protected constructor, into final fields that callers read right after inflate
 * or bind returns.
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
 * Binding for R.layout.fragment_news_type_edit: one field per id'd view, sorted by name.
 */
public abstract class FragmentNewsTypeEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * FragmentNewsTypeEditBindingImpl passes 0.
   */
  protected FragmentNewsTypeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentNewsTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsTypeEditBinding>inflateInternal(inflater, R.layout.fragment_news_type_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout comes back detached, and its
    // root LayoutParams are not resolved against any container.
    return ViewDataBinding.<FragmentNewsTypeEditBinding>inflateInternal(inflater, R.layout.fragment_news_type_edit, null, false, component);
  }

  public static FragmentNewsTypeEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsTypeEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_news_type_edit, since the base bind
    // resolves the binding class from this layout id.
    return (FragmentNewsTypeEditBinding)bind(component, view, R.layout.fragment_news_type_edit);
  }
}
