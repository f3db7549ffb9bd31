/*
 * Turns an inflated content_input_password tree into a binding. The static table assigns slots 1
 * to 4 to the views with ids, mapBindings collects them with the root at slot 0, and the private
 * constructor casts each slot to its view type for the base class. Only the dirty flag changes
 * afterwards: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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

public class ContentInputPasswordBindingImpl extends ContentInputPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The numbers are indexes into the bindings array. For example, R.id.et_pay_password maps to
    // 3, so bindings[3] becomes etPayPassword.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_cancel, 1);
    sViewsWithIds.put(R.id.ll_tower_name_et_container, 2);
    sViewsWithIds.put(R.id.et_pay_password, 3);
    sViewsWithIds.put(R.id.btn_confirm, 4);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public ContentInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContentInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind pass, replacing the all-ones starting
    // value.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing; true comes back for any id and value.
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
