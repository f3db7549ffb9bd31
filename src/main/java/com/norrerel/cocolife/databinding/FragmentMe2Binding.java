/*
 * Exposes the fragment_me2 layout as 29 public final view references, plus static factories that
 * inflate the layout or attach to a view that already holds it. A subclass passes the views to the
 * protected constructor by position, and the constructor copies each into its field. The factories
 * go through ViewDataBinding.inflateInternal or bind with R.layout.fragment_me2, and fill in
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. After construction,
 * callers read views straight from the fields, for example swriprefresh for the
 * SwipeRefreshLayout, and the fields never change.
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
 * Binding for R.layout.fragment_me2: one field per id'd view, sorted by name.
 */
public abstract class FragmentMe2Binding extends ViewDataBinding {
  /**
   * ibMsg, ibMyTask and ibSetting are the three ImageButton fields. Like every field here, they
   * are final and set only in the constructor.
   */
  @NonNull
  public final android.widget.ImageButton ibMsg;

  @NonNull
  public final android.widget.ImageButton ibMyTask;

  @NonNull
  public final android.widget.ImageButton ibSetting;

  /**
   * ivLevel and ivUserPhoto are the two ImageView fields.
   */
  @NonNull
  public final android.widget.ImageView ivLevel;

  @NonNull
  public final android.widget.ImageView ivUserPhoto;

  /**
   * The fifteen LinearLayout fields, llActivation through llTask, are declared in alphabetical
   * order of name, which is also the order the constructor takes them in.
   */
  @NonNull
  public final android.widget.LinearLayout llActivation;

  @NonNull
  public final android.widget.LinearLayout llAvailable;

  @NonNull
  public final android.widget.LinearLayout llAward;

  @NonNull
  public final android.widget.LinearLayout llBusinessCollege;

  @NonNull
  public final android.widget.LinearLayout llCallCenter;

  @NonNull
  public final android.widget.LinearLayout llCertification;

  @NonNull
  public final android.widget.LinearLayout llDeal;

  @NonNull
  public final android.widget.LinearLayout llInvite;

  @NonNull
  public final android.widget.LinearLayout llMyTeam;

  @NonNull
  public final android.widget.LinearLayout llNotice;

  @NonNull
  public final android.widget.LinearLayout llPayManagement;

  @NonNull
  public final android.widget.LinearLayout llRank;

  @NonNull
  public final android.widget.LinearLayout llRepository;

  @NonNull
  public final android.widget.LinearLayout llSuggest;

  @NonNull
  public final android.widget.LinearLayout llTask;

  /**
   * This is the only SwipeRefreshLayout field, and its name matches the layout id swriprefresh as
   * written.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swriprefresh;

  /**
   * The eight TextView fields, tvActivation through tvPhone, close the list.
   */
  @NonNull
  public final android.widget.TextView tvActivation;

  @NonNull
  public final android.widget.TextView tvAvailable;

  @NonNull
  public final android.widget.TextView tvAward;

  @NonNull
  public final android.widget.TextView tvCertificationState;

  @NonNull
  public final android.widget.TextView tvEnrollPeopleNum;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNotLoginTip;

  @NonNull
  public final android.widget.TextView tvPhone;

  /**
   * Parameters are matched by position in field-name order, not in layout order. Passing views in
   * a different order fails to compile only where the types differ. For example, swapping llAward
   * and llDeal compiles, but each field would then hold the other view.
   */
  protected FragmentMe2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibMsg,
      android.widget.ImageButton ibMyTask,
      android.widget.ImageButton ibSetting,
      android.widget.ImageView ivLevel,
      android.widget.ImageView ivUserPhoto,
      android.widget.LinearLayout llActivation,
      android.widget.LinearLayout llAvailable,
      android.widget.LinearLayout llAward,
      android.widget.LinearLayout llBusinessCollege,
      android.widget.LinearLayout llCallCenter,
      android.widget.LinearLayout llCertification,
      android.widget.LinearLayout llDeal,
      android.widget.LinearLayout llInvite,
      android.widget.LinearLayout llMyTeam,
      android.widget.LinearLayout llNotice,
      android.widget.LinearLayout llPayManagement,
      android.widget.LinearLayout llRank,
      android.widget.LinearLayout llRepository,
      android.widget.LinearLayout llSuggest,
      android.widget.LinearLayout llTask,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swriprefresh,
      android.widget.TextView tvActivation,
      android.widget.TextView tvAvailable,
      android.widget.TextView tvAward,
      android.widget.TextView tvCertificationState,
      android.widget.TextView tvEnrollPeopleNum,
      android.widget.TextView tvName,
      android.widget.TextView tvNotLoginTip,
      android.widget.TextView tvPhone) {
    // _localFieldCount sets how many observable fields the base class tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the argument of the same name, so field and parameter order must stay
    // aligned.
    this.ibMsg = ibMsg;
    this.ibMyTask = ibMyTask;
    this.ibSetting = ibSetting;
    this.ivLevel = ivLevel;
    this.ivUserPhoto = ivUserPhoto;
    this.llActivation = llActivation;
    this.llAvailable = llAvailable;
    this.llAward = llAward;
    this.llBusinessCollege = llBusinessCollege;
    this.llCallCenter = llCallCenter;
    this.llCertification = llCertification;
    this.llDeal = llDeal;
    this.llInvite = llInvite;
    this.llMyTeam = llMyTeam;
    this.llNotice = llNotice;
    this.llPayManagement = llPayManagement;
    this.llRank = llRank;
    this.llRepository = llRepository;
    this.llSuggest = llSuggest;
    this.llTask = llTask;
    this.swriprefresh = swriprefresh;
    this.tvActivation = tvActivation;
    this.tvAvailable = tvAvailable;
    this.tvAward = tvAward;
    this.tvCertificationState = tvCertificationState;
    this.tvEnrollPeopleNum = tvEnrollPeopleNum;
    this.tvName = tvName;
    this.tvNotLoginTip = tvNotLoginTip;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent() and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_me2, attaches it to root only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<FragmentMe2Binding>inflateInternal(inflater, R.layout.fragment_me2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMe2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above but with no parent: root is null and attachToRoot is false, so the caller adds
    // the returned root view.
    return ViewDataBinding.<FragmentMe2Binding>inflateInternal(inflater, R.layout.fragment_me2, null, false, component);
  }

  public static FragmentMe2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMe2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view and R.layout.fragment_me2 is a
    // FragmentMe2Binding.
    return (FragmentMe2Binding)bind(component, view, R.layout.fragment_me2);
  }
}
