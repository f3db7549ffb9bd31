/*
 * Fills the fields of FragmentResetPwdBinding from an inflated fragment_reset_pwd hierarchy.
 * mapBindings walks the root into a nine-slot array using sViewsWithIds, with slot 0 holding the
 * root RelativeLayout. The private constructor then casts slots 1 to 8 and passes them to the
 * superclass in its parameter order rather than slot order. No variables or observable fields
 * exist, so the only state is a dirty-flag word that invalidateAll sets and executeBindings clears
 * under the instance lock.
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
 * Concrete binding for fragment_reset_pwd: 8 id'd views plus the root; no variables.
 */
public class FragmentResetPwdBindingImpl extends FragmentResetPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top, 1);
    sViewsWithIds.put(R.id.ib_back, 2);
    sViewsWithIds.put(R.id.ll_container, 3);
    sViewsWithIds.put(R.id.et_phone_with_regist, 4);
    sViewsWithIds.put(R.id.et_auth_code, 5);
    sViewsWithIds.put(R.id.tv_get_auth_code, 6);
    sViewsWithIds.put(R.id.et_password_with_regist, 7);
    sViewsWithIds.put(R.id.btn_reset_pwd, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order: btn_reset_pwd
    // from slot 8 comes first, then the three EditTexts from slots 5, 7 and 4.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[6]);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; no view property depends on data, so there is nothing to write to
      // the views.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
