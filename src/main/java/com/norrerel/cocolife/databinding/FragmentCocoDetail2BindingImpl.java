/*
 * Concrete binding for fragment_coco_detail2: it finds the layout's views once, passes them up to
 * the abstract parent, and runs a dirty-flag cycle that has no expressions to evaluate. The static
 * table sViewsWithIds turns each view id into a slot in the array that mapBindings fills, and the
 * private constructor casts each slot to its field type. Construction ends with invalidateAll,
 * which marks the binding dirty and asks for a rebind; executeBindings later only clears that
 * flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.R;

public class FragmentCocoDetail2BindingImpl extends FragmentCocoDetail2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids take slots 1 through 16; R.id.tv_desc, for
        // example, lands in slot 6 and becomes tvDesc.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.ll_available, 2);
        sViewsWithIds.put(R.id.tv_available, 3);
        sViewsWithIds.put(R.id.ll_reward, 4);
        sViewsWithIds.put(R.id.tv_reward, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.ll_activation, 7);
        sViewsWithIds.put(R.id.tv_activation, 8);
        sViewsWithIds.put(R.id.tv_transfer, 9);
        sViewsWithIds.put(R.id.tablayout, 10);
        sViewsWithIds.put(R.id.rv_list_available, 11);
        sViewsWithIds.put(R.id.rv_list_reward, 12);
        sViewsWithIds.put(R.id.rv_list_activation, 13);
        sViewsWithIds.put(R.id.rl_empt_tip, 14);
        sViewsWithIds.put(R.id.iv_empt_tip, 15);
        sViewsWithIds.put(R.id.v_center_tip, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCocoDetail2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 17 is the root slot plus the sixteen ids mapped above; this layout has no
        // includes, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCocoDetail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TabLayout) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (View) bindings[16]
            );
        // Slot 0 is the root LinearLayout, which has no field in the parent class and is kept only
        // here.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then records this binding on the root view
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers hold, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id and value are accepted, nothing is stored,
        // and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags in one locked step; with no expressions the copied value
            // goes unused, and clearing it is the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
