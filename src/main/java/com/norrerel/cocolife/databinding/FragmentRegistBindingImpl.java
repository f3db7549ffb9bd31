/*
 * Concrete binding that gathers a RelativeLayout root and sixteen id-tagged views from an inflated
 * tree and passes them to its parent as typed fields. sViewsWithIds gives each id an array slot.
 * mapBindings fills the array, and the private constructor casts each slot into the parent's
 * parameter order. Afterwards only mDirtyFlags changes: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, all under the object lock.
 */
package com.norrerel.cocolife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public class FragmentRegistBindingImpl extends FragmentRegistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 follow the order of the entries here, and slot 0 is held for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(R.id.et_phone_with_regist, 4);
        sViewsWithIds.put(R.id.ll_huakyz_tip, 5);
        sViewsWithIds.put(R.id.iv_huakyz_tip1, 6);
        sViewsWithIds.put(R.id.tv_huakyz_tip2, 7);
        sViewsWithIds.put(R.id.et_auth_code, 8);
        sViewsWithIds.put(R.id.tv_get_auth_code, 9);
        sViewsWithIds.put(R.id.et_password_with_regist, 10);
        sViewsWithIds.put(R.id.et_password_with_pay, 11);
        sViewsWithIds.put(R.id.et_username_with_referee, 12);
        sViewsWithIds.put(R.id.et_username_with_parent, 13);
        sViewsWithIds.put(R.id.btn_regist, 14);
        sViewsWithIds.put(R.id.cb, 15);
        sViewsWithIds.put(R.id.tv_agreement, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRegistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the array length: the root at slot 0 plus sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example,
        // R.id.et_password_with_pay maps to 11, and bindings[11] is the fourth argument, so it
        // becomes etPasswordWithPay. Moving an entry in sViewsWithIds without changing the
        // matching index here would hand a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, kept only here and not exposed as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a full refresh, and requestRebind arranges for
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done under the lock so it cannot read the flags halfway through an
            // executeBindings reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the value is dropped and the call always returns
        // true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the count passed up is 0, so nothing
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block keeps an invalidateAll from another thread
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
