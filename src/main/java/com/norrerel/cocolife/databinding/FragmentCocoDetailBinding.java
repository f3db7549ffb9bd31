/*
 * Holds the eleven views of the fragment_coco_detail layout as public final fields and offers
 * static factories that inflate that layout or attach to a view already inflated from it. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.fragment_coco_detail, and
 * overloads without a binding component take DataBindingUtil.getDefaultComponent(). The subclass
 * looks the views up and passes them to the protected constructor, which assigns each field once.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.R;

public abstract class FragmentCocoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llActivation;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final RecyclerView rvListActivation;

  @NonNull
  public final RecyclerView rvListAvailable;

  @NonNull
  public final RecyclerView rvListReward;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvActivation;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvReward;

  /**
   * Fields are set in parameter order; the subclass must pass the views in exactly this order,
   * since each argument is cast to the parameter's type.
   */
  protected FragmentCocoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, LinearLayout llActivation, LinearLayout llAvailable,
      LinearLayout llReward, RecyclerView rvListActivation, RecyclerView rvListAvailable,
      RecyclerView rvListReward, TabLayout tablayout, TextView tvActivation, TextView tvAvailable,
      TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.llActivation = llActivation;
    this.llAvailable = llAvailable;
    this.llReward = llReward;
    this.rvListActivation = rvListActivation;
    this.rvListAvailable = rvListAvailable;
    this.rvListReward = rvListReward;
    this.tablayout = tablayout;
    this.tvActivation = tvActivation;
    this.tvAvailable = tvAvailable;
    this.tvReward = tvReward;
  }

  @NonNull
  public static FragmentCocoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and its parent layout params are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCocoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Fixes root to null and attachToRoot to false, then uses the same internal inflate as the
    // fuller overload.
    return ViewDataBinding.<FragmentCocoDetailBinding>inflateInternal(inflater, R.layout.fragment_coco_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCocoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params; when true, the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCocoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCocoDetailBinding>inflateInternal(inflater, R.layout.fragment_coco_detail, root, attachToRoot, bindingComponent);
  }

  public static FragmentCocoDetailBinding bind(@NonNull View view) {
    // Attaches to an existing view tree of fragment_coco_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCocoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared lookup returns ViewDataBinding, so the result is cast to this layout's type; the
    // layout id picks the binding class to build.
    return (FragmentCocoDetailBinding)bind(component, view, R.layout.fragment_coco_detail);
  }
}
