/*
 * Builds the fragment_pay_management binding from an inflated view. mapBindings walks the tree
 * into a ten-slot array: the LinearLayout root takes slot 0 and is kept privately, and the nine
 * id'd views fill slots 1 to 9. The private constructor reorders those slots into the superclass's
 * argument order. With no variables, binding work consists of setting and clearing one dirty flag.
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
 * Concrete binding for fragment_pay_management: 9 id'd views plus the root; no variables.
 */
public class FragmentPayManagementBindingImpl extends FragmentPayManagementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers differ from the superclass's argument order, so the constructor has to reorder
    // them; mapBindings gets 10 slots to leave room for the root at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_back, 1);
    sViewsWithIds.put(R.id.et_real_name, 2);
    sViewsWithIds.put(R.id.et_ali_pay, 3);
    sViewsWithIds.put(R.id.iv_ali_img, 4);
    sViewsWithIds.put(R.id.et_wx_pay, 5);
    sViewsWithIds.put(R.id.iv_wx_img, 6);
    sViewsWithIds.put(R.id.et_bank_name, 7);
    sViewsWithIds.put(R.id.et_bank_card, 8);
    sViewsWithIds.put(R.id.btn_confirm, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentPayManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentPayManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked mapping: btn_confirm sits in slot 9 but is the first argument, et_real_name sits in
    // slot 2 and goes fifth as etRealName, and ib_back sits in slot 1 and goes seventh. Each cast
    // must match the real view class, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the data-binding layout tag on the root once mapping has used it.
    this.mboundView0.setTag(null);
    // Attaches this binding to root so later bind calls on the same view can find it.
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind; that rebind only resets the flag to 0.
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
      mDirtyFlags = 0;
    }
  }

  /**
   * Replaced by 1 in the constructor, because field initializers run before the constructor body.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
