/*
 * Walks the fragment_my_team tree once to collect nine id'd views and the root LinearLayout, then
 * passes them to FragmentMyTeamBinding. The layout declares no variables, so the binding lifecycle
 * only toggles mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it. Each method reads or writes the flag inside a block
 * synchronized on the binding.
 */
package com.norrerel.cocolife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

/**
 * Concrete binding for fragment_my_team: 9 id'd views plus the root; no variables.
 */
public class FragmentMyTeamBindingImpl extends FragmentMyTeamBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 9, and slot 0 holds the root, giving the array size of 10 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_back, 1);
    sViewsWithIds.put(R.id.team_total, 2);
    sViewsWithIds.put(R.id.tv_enroll, 3);
    sViewsWithIds.put(R.id.tv_team_activation, 4);
    sViewsWithIds.put(R.id.tv_partof_activation, 5);
    sViewsWithIds.put(R.id.tv_referrer, 6);
    sViewsWithIds.put(R.id.tv_call, 7);
    sViewsWithIds.put(R.id.tab_layout, 8);
    sViewsWithIds.put(R.id.rv_list, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMyTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The table drives a single tree walk; a null sIncludes means no included layouts are
    // expanded.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentMyTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot from sViewsWithIds. For example, tvCall is bindings[7] because
    // R.id.tv_call maps to 7, and tabLayout is bindings[8].
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]);
    // Requires the layout root to be a LinearLayout, or the cast throws.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding starts dirty with a rebind requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all a rebind does here; no view content is set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Replaced with 0x1 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
