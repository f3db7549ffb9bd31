/*
 * Resolves the fourteen id'd views of fragment_me and its root LinearLayout in one tree walk, then
 * hands them to FragmentMeBinding. The layout has no variables and no observable fields, so the
 * rebind cycle is empty: invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings only clears the flag. mDirtyFlags is the only mutable state, and each method
 * that reads or writes it does so while synchronized on the binding.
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
 * Concrete binding for fragment_me: 14 id'd views plus the root; no variables.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so slots 1
    // to 14 plus the root give the size 15 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_msg, 1);
    sViewsWithIds.put(R.id.ib_setting, 2);
    sViewsWithIds.put(R.id.iv_user_photo, 3);
    sViewsWithIds.put(R.id.tv_not_login_tip, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.iv_level, 6);
    sViewsWithIds.put(R.id.tv_phone, 7);
    sViewsWithIds.put(R.id.tv_release, 8);
    sViewsWithIds.put(R.id.tv_available, 9);
    sViewsWithIds.put(R.id.ll_notice, 10);
    sViewsWithIds.put(R.id.ll_deal, 11);
    sViewsWithIds.put(R.id.ll_my_team, 12);
    sViewsWithIds.put(R.id.ll_invite, 13);
    sViewsWithIds.put(R.id.rv_function, 14);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns a 15-entry array, filled by looking each view's id
    // up in sViewsWithIds. Because sIncludes is null, no included layouts are expanded.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot, not by parameter position. For example, ivLevel is bindings[6]
    // because R.id.iv_level maps to 6, while the next parameter, ivUserPhoto, is bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]);
    // Slot 0 is the layout root, and this cast throws ClassCastException if fragment_me's root is
    // not a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports true
    // until executeBindings runs.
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
    // Clearing the flag is the whole rebind: nothing in the layout depends on data, so no view is
    // updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The initializer sets every bit, but the constructor's invalidateAll replaces that with 0x1
   * before the binding is returned.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
