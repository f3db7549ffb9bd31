/*
 * Supplies the concrete FragmentLoginBinding for fragment_login, with a ScrollView root, 12 id'd
 * views and no variables. The id map gives each view a slot from 1 to 12, and mapBindings returns
 * them in a 13-slot array with the root at 0. The private constructor casts each slot and hands it
 * to the parent in the parent's parameter order, then registers on the root and calls
 * invalidateAll. The rebind that follows runs executeBindings, which only clears mDirtyFlags.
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
 * Concrete binding for fragment_login: 12 id'd views plus the root; no variables.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is left for the root, so the 12 ids take 1 through 12 with no gaps.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_container, 1);
    sViewsWithIds.put(R.id.et_username, 2);
    sViewsWithIds.put(R.id.et_password, 3);
    sViewsWithIds.put(R.id.ll_huakyz_tip, 4);
    sViewsWithIds.put(R.id.iv_huakyz_tip1, 5);
    sViewsWithIds.put(R.id.tv_huakyz_tip2, 6);
    sViewsWithIds.put(R.id.cb_agreement, 7);
    sViewsWithIds.put(R.id.tv_agreement1, 8);
    sViewsWithIds.put(R.id.tv_agreement2, 9);
    sViewsWithIds.put(R.id.btn_login, 10);
    sViewsWithIds.put(R.id.tv_regist, 11);
    sViewsWithIds.put(R.id.tv_forget_password, 12);
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots hold the root plus 12 mapped views, and a smaller size would leave slot 12 out of
    // range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow id-name order, not slot order. btn_login at slot 10 comes first as a
    // Button, then cb_agreement at 7 as a CheckBox, and et_password at 3 comes before et_username
    // at 2. Each position must line up with the parent constructor's parameter of the same type.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]);
    // The cast requires the layout's root to be a ScrollView.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's view tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single dirty bit, and it stays set until executeBindings runs.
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
    // Nothing is stored, and any variableId returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is tracked, so this always declines to rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is touched, and the binding is only marked clean.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set at first, overwritten with 0x1 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
