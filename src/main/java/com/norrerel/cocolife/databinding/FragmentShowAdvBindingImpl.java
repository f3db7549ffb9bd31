/*
 * Builds a FragmentShowAdvBinding from an inflated fragment_show_adv hierarchy whose root is a
 * RelativeLayout. mapBindings fills a seven-slot array, with slot 0 for the root and slots 1 to 6
 * taken from sViewsWithIds. The private constructor casts and reorders those slots into the
 * superclass parameters. A dirty-flag word, changed only under the instance lock, marks a pending
 * rebind from invalidateAll until executeBindings clears it.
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
 * Concrete binding for fragment_show_adv: 6 id'd views plus the root; no variables.
 */
public class FragmentShowAdvBindingImpl extends FragmentShowAdvBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_suf, 1);
    sViewsWithIds.put(R.id.iv_img_adv, 2);
    sViewsWithIds.put(R.id.iv_waiting, 3);
    sViewsWithIds.put(R.id.tv_timer, 4);
    sViewsWithIds.put(R.id.tv_finish, 5);
    sViewsWithIds.put(R.id.ib_mute, 6);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentShowAdvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentShowAdvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows sViewsWithIds and argument order follows the superclass: ib_mute from
    // slot 6 goes first and video_suf from slot 1 goes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.SurfaceView) bindings[1]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Returns false because no observable field is registered; the superclass was given a local
    // field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
