/*
 * Exposes the back button, two RecyclerViews and two status TextViews of the fragment_my_task
 * layout as final, non-null fields. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.fragment_my_task, and each bind overload reaches ViewDataBinding.bind with that
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * FragmentMyTaskBindingImpl does the view lookup and feeds the protected constructor, which only
 * stores the references.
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
 * Binding for R.layout.fragment_my_task: one field per id'd view, sorted by name.
 */
public abstract class FragmentMyTaskBinding extends ViewDataBinding {
  /**
   * Set once from the constructor; FragmentMyTaskBindingImpl fills it from slot 1 of its bindings
   * array.
   */
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAdv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSignin;

  @NonNull
  public final android.widget.TextView tvAdvTaskState;

  @NonNull
  public final android.widget.TextView tvSigninTaskState;

  /**
   * The argument order is alphabetical by field, not by slot: rvAdv comes second here but is read
   * from bindings[3].
   */
  protected FragmentMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvAdv,
      androidx.recyclerview.widget.RecyclerView rvSignin,
      android.widget.TextView tvAdvTaskState,
      android.widget.TextView tvSigninTaskState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvAdv = rvAdv;
    this.rvSignin = rvSignin;
    this.tvAdvTaskState = tvAdvTaskState;
    this.tvSigninTaskState = tvSigninTaskState;
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTaskBinding>inflateInternal(inflater, R.layout.fragment_my_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTaskBinding>inflateInternal(inflater, R.layout.fragment_my_task, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_my_task, since the lookup is keyed by
   * R.layout.fragment_my_task.
   */
  public static FragmentMyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyTaskBinding)bind(component, view, R.layout.fragment_my_task);
  }
}
