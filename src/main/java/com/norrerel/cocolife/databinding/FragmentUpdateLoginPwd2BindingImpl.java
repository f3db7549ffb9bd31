/*
 * Builds the binding for fragment_update_login_pwd2 by walking the inflated tree once, placing
 * each id'd view in a numbered slot and handing the slots to the parent constructor as typed
 * views. The layout binds no variables or observables. The dirty-flag cycle therefore only records
 * that a pass was requested, and executeBindings clears it without writing to any view.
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
 * Concrete binding for fragment_update_login_pwd2: 6 id'd views plus the root; no variables.
 */
public class FragmentUpdateLoginPwd2BindingImpl extends FragmentUpdateLoginPwd2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 1 through 6; slot 0 is kept for the root, which is why mapBindings is
   * asked for 7 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_back, 1);
    sViewsWithIds.put(R.id.et_mobile, 2);
    sViewsWithIds.put(R.id.et_old_pwd, 3);
    sViewsWithIds.put(R.id.et_new_passowrd, 4);
    sViewsWithIds.put(R.id.et_new_pwd2, 5);
    sViewsWithIds.put(R.id.btn_reset_pwd, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentUpdateLoginPwd2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: R.id.btn_reset_pwd maps to slot 6, so bindings[6] later becomes btnResetPwd.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentUpdateLoginPwd2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices follow the id map while arguments follow the parent's alphabetical order, e.g.
    // etMobile takes slot 2 but etNewPassowrd takes slot 4.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageButton) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag, then setRootTag records this binding on the root so a later
    // bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ends construction with the flags dirty and a pass scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough with no variables; any nonzero value means a pass is due.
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
    // There are no variables, so every id is ignored yet reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is updated.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
