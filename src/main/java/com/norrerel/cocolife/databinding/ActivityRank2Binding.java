/*
 * Gives typed access to the back button, the tab strip and four list views of the activity_rank2
 * layout, either by inflating the layout or by attaching to an existing tree. The plain overloads
 * supply DataBindingUtil's default component and forward to deprecated overloads that take a
 * component. Those hand R.layout.activity_rank2 to ViewDataBinding, which creates the concrete
 * subclass and sets the fields through the protected constructor.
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
 * Binding for R.layout.activity_rank2: one field per id'd view, sorted by name.
 */
public abstract class ActivityRank2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibBack;

  /**
   * rvList1 to rvList4 are four separate RecyclerViews, each with its own id in the layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList3;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList4;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Views arrive in field-name order, so tabLayout comes last. _localFieldCount is the number of
   * observed fields, and the subclass passes 0.
   */
  protected ActivityRank2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvList1,
      androidx.recyclerview.widget.RecyclerView rvList2,
      androidx.recyclerview.widget.RecyclerView rvList3,
      androidx.recyclerview.widget.RecyclerView rvList4,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.rvList4 = rvList4;
    this.tabLayout = tabLayout;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the tree is returned
   * unattached.
   */
  @NonNull
  public static ActivityRank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRank2Binding>inflateInternal(inflater, R.layout.activity_rank2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root.
   */
  @NonNull
  public static ActivityRank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRank2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRank2Binding>inflateInternal(inflater, R.layout.activity_rank2, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_rank2; uses the default component.
   */
  public static ActivityRank2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRank2Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for this layout id to this type.
    return (ActivityRank2Binding)bind(component, view, R.layout.activity_rank2);
  }
}
