/*
 * Concrete binding for fragment_coco_detail: a static id table assigns each view a slot,
 * mapBindings fills an array of those views from the root, and the private constructor casts each
 * slot and passes it up. The dirty-flag field guards a rebind cycle that has no expressions, so
 * executeBindings only resets the flag. invalidateAll at the end of construction sets the flag and
 * asks for a rebind.
 */
package com.norrerel.cocolife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.R;

public class FragmentCocoDetailBindingImpl extends FragmentCocoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root; R.id.tablayout, for example, maps to
        // slot 8 and becomes tablayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.ll_available, 2);
        sViewsWithIds.put(R.id.tv_available, 3);
        sViewsWithIds.put(R.id.ll_reward, 4);
        sViewsWithIds.put(R.id.tv_reward, 5);
        sViewsWithIds.put(R.id.ll_activation, 6);
        sViewsWithIds.put(R.id.tv_activation, 7);
        sViewsWithIds.put(R.id.tablayout, 8);
        sViewsWithIds.put(R.id.rv_list_available, 9);
        sViewsWithIds.put(R.id.rv_list_reward, 10);
        sViewsWithIds.put(R.id.rv_list_activation, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCocoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 is the root plus the eleven ids above, the highest being slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCocoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TabLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The root LinearLayout from slot 0 has no public field and is held only by this subclass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root tag is cleared, setRootTag stores this binding on the root view so it can
        // be found from that view.
        setRootTag(root);
        // Done after every field is assigned so the scheduled rebind works on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is still pending.
                mDirtyFlags = 0x1L;
        }
        // Kept outside the synchronized block; it schedules executeBindings rather than running it
        // directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables there is nothing to store; every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 local fields were registered, so a rebind is never
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step; the copy is unused because no
            // expressions exist, so zeroing is the only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
