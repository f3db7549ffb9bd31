/*
 * Exposes the six id'd views of the fragment_show_adv layout, including a SurfaceView, as final
 * public fields, and provides the static inflate and bind factories for that layout. Field values
 * arrive only through the protected constructor, in alphabetical field order. ivImgAdv and
 * ivWaiting are both ImageViews, and tvFinish and tvTimer are both TextViews, so swapping either
 * pair still type-checks. Each factory without a component argument supplies DataBindingUtil's
 * default component and delegates to its deprecated counterpart, which passes
 * R.layout.fragment_show_adv to ViewDataBinding.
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
 * Binding for R.layout.fragment_show_adv: one field per id'd view, sorted by name.
 */
public abstract class FragmentShowAdvBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibMute;

  @NonNull
  public final android.widget.ImageView ivImgAdv;

  @NonNull
  public final android.widget.ImageView ivWaiting;

  @NonNull
  public final android.widget.TextView tvFinish;

  @NonNull
  public final android.widget.TextView tvTimer;

  /**
   * A SurfaceView from android.view; its drawing surface is created separately from the view, so
   * rendering must wait until that surface exists.
   */
  @NonNull
  public final android.view.SurfaceView videoSuf;

  protected FragmentShowAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibMute,
      android.widget.ImageView ivImgAdv,
      android.widget.ImageView ivWaiting,
      android.widget.TextView tvFinish,
      android.widget.TextView tvTimer,
      android.view.SurfaceView videoSuf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibMute = ibMute;
    this.ivImgAdv = ivImgAdv;
    this.ivWaiting = ivWaiting;
    this.tvFinish = tvFinish;
    this.tvTimer = tvTimer;
    this.videoSuf = videoSuf;
  }

  @NonNull
  public static FragmentShowAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowAdvBinding>inflateInternal(inflater, R.layout.fragment_show_adv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShowAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its layout attributes
    // have no container to resolve against.
    return ViewDataBinding.<FragmentShowAdvBinding>inflateInternal(inflater, R.layout.fragment_show_adv, null, false, component);
  }

  public static FragmentShowAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowAdvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShowAdvBinding)bind(component, view, R.layout.fragment_show_adv);
  }
}
