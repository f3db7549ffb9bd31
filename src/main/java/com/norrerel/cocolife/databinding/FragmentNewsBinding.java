/*
 * Exposes the edit button, the TabLayout and the ViewPager of fragment_news as final, non-null
 * fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_news, and each bind overload ends in ViewDataBinding.bind with that id. A
 * missing component is replaced by DataBindingUtil.getDefaultComponent(). FragmentNewsBindingImpl
 * locates the views and hands them to the protected constructor, which just stores them.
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
 * Binding for R.layout.fragment_news: one field per id'd view, sorted by name.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibEdit;

  /**
   * Read from bindings[1] by FragmentNewsBindingImpl, since R.id.tablayout is the first entry in
   * its id table.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tablayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Arguments come in field-name order (ibEdit, tablayout, viewPager), while the slots are 2, 1
   * and 3.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibEdit,
      com.google.android.material.tabs.TabLayout tablayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibEdit = ibEdit;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  /**
   * The view passed in must have been inflated from fragment_news, since the lookup is keyed by
   * R.layout.fragment_news.
   */
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
