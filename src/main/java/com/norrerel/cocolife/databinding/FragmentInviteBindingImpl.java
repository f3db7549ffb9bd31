/*
 * Concrete binding for fragment_invite: a static table assigns each view id a slot, mapBindings
 * fills an array from the root, and the constructor casts the slots into the parent's fields. A
 * dirty flag, set by invalidateAll at the end of construction and cleared by executeBindings,
 * drives a rebind cycle with no expressions to run.
 */
package com.norrerel.cocolife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public class FragmentInviteBindingImpl extends FragmentInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids use slots 1 to 8; R.id.iv_qrc, for example, lands in
        // slot 7 and becomes ivQrc.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_center, 1);
        sViewsWithIds.put(R.id.ll_back_container, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.ib_share, 4);
        sViewsWithIds.put(R.id.iv_tip5, 5);
        sViewsWithIds.put(R.id.ll_tip5, 6);
        sViewsWithIds.put(R.id.iv_qrc, 7);
        sViewsWithIds.put(R.id.tv_inviter, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 covers the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[1]
            );
        // Unlike the detail layouts, this root is a RelativeLayout; it has no public field and is
        // kept only here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Follows clearing the root's tag and stores this binding on the root so it can be found
        // from that view.
        setRootTag(root);
        // Last step, after all fields exist, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here; hasPendingBindings stays true until it is
                // cleared.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it, and does so outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is unused since there are no expressions; resetting the flag to 0 is the
            // only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
