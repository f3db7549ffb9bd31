/*
 * Provides typed access to the RecyclerView and SwipeRefreshLayout of fragment_rank_item, along
 * with static inflate and bind factories. The factory overloads without a component supply
 * DataBindingUtil's default component and delegate to deprecated versions. Those versions pass
 * R.layout.fragment_rank_item to inflateInternal or to the base bind. The two views are handed in
 * once through the protected constructor and kept in final fields.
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
 * Binding for R.layout.fragment_rank_item: one field per id'd view, sorted by name.
 */
public abstract class FragmentRankItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;

  /**
   * The subclass passes rvList from slot 2 and srl from slot 1, so arguments follow field order
   * rather than mapping order.
   */
  protected FragmentRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srl = srl;
  }

  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the inflated layout is also added to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankItemBinding>inflateInternal(inflater, R.layout.fragment_rank_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its root LayoutParams are not
    // resolved against a container.
    return ViewDataBinding.<FragmentRankItemBinding>inflateInternal(inflater, R.layout.fragment_rank_item, null, false, component);
  }

  /**
   * Intended for a view already inflated from fragment_rank_item; the default component is filled
   * in.
   */
  public static FragmentRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only works for a view from fragment_rank_item, because the base bind chooses the
    // binding by layout id.
    return (FragmentRankItemBinding)bind(component, view, R.layout.fragment_rank_item);
  }
}
