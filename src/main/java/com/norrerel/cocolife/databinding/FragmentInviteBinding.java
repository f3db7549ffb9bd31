/*
 * Holds the eight views of the fragment_invite layout as public final fields and offers static
 * factories that inflate that layout or attach to an existing view from it. The inflate overloads
 * all end in ViewDataBinding.inflateInternal with R.layout.fragment_invite, and the short forms
 * supply DataBindingUtil.getDefaultComponent() as the component. The subclass finds the views and
 * hands them to the protected constructor, which stores each one once.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public abstract class FragmentInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivQrc;

  @NonNull
  public final ImageView ivTip5;

  @NonNull
  public final LinearLayout llBackContainer;

  @NonNull
  public final LinearLayout llTip5;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final View vCenter;

  /**
   * Fields are assigned in parameter order, so the subclass's cast arguments must follow this
   * order exactly.
   */
  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, ImageButton ibShare, ImageView ivQrc, ImageView ivTip5,
      LinearLayout llBackContainer, LinearLayout llTip5, TextView tvInviter, View vCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ibShare = ibShare;
    this.ivQrc = ivQrc;
    this.ivTip5 = ivTip5;
    this.llBackContainer = llBackContainer;
    this.llTip5 = llTip5;
    this.tvInviter = tvInviter;
    this.vCenter = vCenter;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and attachToRoot false into the same internal inflate as the fuller
    // overload.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the new view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, bindingComponent);
  }

  public static FragmentInviteBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_invite view tree instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared lookup returns ViewDataBinding, so it is cast; the layout id selects which
    // binding to build.
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
