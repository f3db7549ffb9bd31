/*
 * Holds final, non-null references to the nine id'd views of fragment_my_team: a back button, a
 * RecyclerView, a TabLayout and six TextViews. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_my_team, and the bind overloads route to
 * ViewDataBinding.bind with the same id. DataBindingUtil.getDefaultComponent() is supplied
 * wherever the caller gives no component. Lookup happens in FragmentMyTeamBindingImpl, which
 * passes the found views to the protected constructor.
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
 * Binding for R.layout.fragment_my_team: one field per id'd view, sorted by name.
 */
public abstract class FragmentMyTeamBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * Typed as the Material TabLayout, so FragmentMyTeamBindingImpl's cast of bindings[8] fails if
   * the layout uses a different class for R.id.tab_layout.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Filled from slot 2, the first TextView in sViewsWithIds, even though it sorts fourth among the
   * fields.
   */
  @NonNull
  public final android.widget.TextView teamTotal;

  @NonNull
  public final android.widget.TextView tvCall;

  @NonNull
  public final android.widget.TextView tvEnroll;

  @NonNull
  public final android.widget.TextView tvPartofActivation;

  @NonNull
  public final android.widget.TextView tvReferrer;

  @NonNull
  public final android.widget.TextView tvTeamActivation;

  /**
   * Parameters are ordered by field name. FragmentMyTeamBindingImpl maps them from slots, so the
   * constructor order and the slot order differ: rvList is second here but comes from slot 9.
   */
  protected FragmentMyTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvList,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView teamTotal,
      android.widget.TextView tvCall,
      android.widget.TextView tvEnroll,
      android.widget.TextView tvPartofActivation,
      android.widget.TextView tvReferrer,
      android.widget.TextView tvTeamActivation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.teamTotal = teamTotal;
    this.tvCall = tvCall;
    this.tvEnroll = tvEnroll;
    this.tvPartofActivation = tvPartofActivation;
    this.tvReferrer = tvReferrer;
    this.tvTeamActivation = tvTeamActivation;
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTeamBinding>inflateInternal(inflater, R.layout.fragment_my_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTeamBinding>inflateInternal(inflater, R.layout.fragment_my_team, null, false, component);
  }

  /**
   * The view must come from fragment_my_team, since the lookup uses R.layout.fragment_my_team.
   */
  public static FragmentMyTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyTeamBinding)bind(component, view, R.layout.fragment_my_team);
  }
}
