/*
 * Holds the views of the fragment_coco_detail2 layout as public final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource. The
 * overloads that take no binding component fill it in from DataBindingUtil.getDefaultComponent().
 * The concrete subclass finds the views and passes them to the protected constructor, which stores
 * them once, so the field references never change afterwards.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.R;

public abstract class FragmentCocoDetail2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivEmptTip;

  @NonNull
  public final LinearLayout llActivation;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final RelativeLayout rlEmptTip;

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
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final View vCenterTip;

  /**
   * Stores the sixteen view references in the order the subclass passes them; _localFieldCount
   * tells the base class how many observable fields to track, and the subclass in this package
   * passes 0.
   */
  protected FragmentCocoDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ImageView ivEmptTip, LinearLayout llActivation, LinearLayout llAvailable,
      LinearLayout llReward, RelativeLayout rlEmptTip, RecyclerView rvListActivation,
      RecyclerView rvListAvailable, RecyclerView rvListReward, TabLayout tablayout,
      TextView tvActivation, TextView tvAvailable, TextView tvDesc, TextView tvReward,
      TextView tvTransfer, View vCenterTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivEmptTip = ivEmptTip;
    this.llActivation = llActivation;
    this.llAvailable = llAvailable;
    this.llReward = llReward;
    this.rlEmptTip = rlEmptTip;
    this.rvListActivation = rvListActivation;
    this.rvListAvailable = rvListAvailable;
    this.rvListReward = rvListReward;
    this.tablayout = tablayout;
    this.tvActivation = tvActivation;
    this.tvAvailable = tvAvailable;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
    this.tvTransfer = tvTransfer;
    this.vCenterTip = vCenterTip;
  }

  @NonNull
  public static FragmentCocoDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the overload below passes a null root and attachToRoot false, so
    // the root's layout params from a parent are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCocoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same path as the four-argument form, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<FragmentCocoDetail2Binding>inflateInternal(inflater, R.layout.fragment_coco_detail2, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCocoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies the layout params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCocoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCocoDetail2Binding>inflateInternal(inflater, R.layout.fragment_coco_detail2, root, attachToRoot, bindingComponent);
  }

  public static FragmentCocoDetail2Binding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_coco_detail2 instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCocoDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a general ViewDataBinding, so the result is cast; the layout id
    // tells the lookup which binding class to build for this view.
    return (FragmentCocoDetail2Binding)bind(component, view, R.layout.fragment_coco_detail2);
  }
}
