/*
 * Exposes the nine id'd views of the fragment_user_info layout as typed final fields: a back
 * ImageButton, an ImageView, four LinearLayouts and three TextViews. Static factories either
 * inflate the layout or wrap a view already built from it. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, and those give the
 * fixed layout id to ViewDataBinding, which returns the concrete subclass. Every field is set once
 * in the constructor, so callers use the views directly afterwards.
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
 * Binding for R.layout.fragment_user_info: one field per id'd view, sorted by name.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned only by the constructor, so each refers to one view for the
   * binding's life.
   */
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.widget.LinearLayout llLevel;

  @NonNull
  public final android.widget.LinearLayout llNickname;

  @NonNull
  public final android.widget.LinearLayout llPhoto;

  @NonNull
  public final android.widget.LinearLayout llSex;

  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvSex;

  /**
   * Views come in alphabetical order of field name rather than layout order; a subclass must pass
   * them in this sequence, since the four LinearLayouts or three TextViews would otherwise
   * silently swap.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      android.widget.ImageView ivPhoto,
      android.widget.LinearLayout llLevel,
      android.widget.LinearLayout llNickname,
      android.widget.LinearLayout llPhoto,
      android.widget.LinearLayout llSex,
      android.widget.TextView tvLevel,
      android.widget.TextView tvNickname,
      android.widget.TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivPhoto = ivPhoto;
    this.llLevel = llLevel;
    this.llNickname = llNickname;
    this.llPhoto = llPhoto;
    this.llSex = llSex;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
  }

  /**
   * Uses the default component; with attachToRoot true the new view is also added under root.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit, possibly null component; the layout id is fixed, so the result always
   * wraps fragment_user_info.
   */
  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached and the caller must place it.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  /**
   * Wraps a view already holding this layout instead of inflating another.
   */
  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fixed layout id to the base lookup, then narrows the returned base binding to
    // this type.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
