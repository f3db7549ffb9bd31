/*
 * Builds the binding for content_edit_tower from an inflated root. A static table gives each view
 * with an id a slot, mapBindings fills a 14-slot array, and the private constructor hands those
 * slots to the base class as typed views. The layout has no variables or observed fields, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.norrerel.cocolife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public class ContentEditTowerBindingImpl extends ContentEditTowerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root, so ids start at 1. For example, R.id.btn_confirm gets 13, and
    // bindings[13] becomes btnConfirm. If a number here changes, the matching index in the
    // constructor must change too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_cancel, 1);
    sViewsWithIds.put(R.id.ll_last_tower_container, 2);
    sViewsWithIds.put(R.id.sp_last_tower, 3);
    sViewsWithIds.put(R.id.ll_tower_name_tv_container, 4);
    sViewsWithIds.put(R.id.tv_tower_name, 5);
    sViewsWithIds.put(R.id.ll_tower_name_et_container, 6);
    sViewsWithIds.put(R.id.et_tower_name, 7);
    sViewsWithIds.put(R.id.tv_tower_lng, 8);
    sViewsWithIds.put(R.id.tv_tower_lat, 9);
    sViewsWithIds.put(R.id.tv_tower_alt, 10);
    sViewsWithIds.put(R.id.btn_use_uav_lnglat, 11);
    sViewsWithIds.put(R.id.btn_use_uav_altitude, 12);
    sViewsWithIds.put(R.id.btn_confirm, 13);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public ContentEditTowerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is one slot for the root plus the 13 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ContentEditTowerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[13]
        , (android.widget.Button) bindings[12]
        , (android.widget.Button) bindings[11]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    // Clearing the tag that mapBindings read, and then calling setRootTag, links this binding to
    // the root view.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flag shared with hasPendingBindings and executeBindings. requestRebind
    // then schedules the pass that ends in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting under the lock means a concurrent invalidateAll is either seen here or
    // left set for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
