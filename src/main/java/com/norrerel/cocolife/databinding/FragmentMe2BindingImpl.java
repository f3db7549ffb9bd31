/*
 * Supplies the concrete FragmentMe2Binding for fragment_me2, wiring 29 id'd views and a
 * LinearLayout root, with no variables or observed fields. The static map gives each view id a
 * slot from 1 to 29, and the public constructor asks mapBindings for a 30-slot array. The private
 * constructor casts each slot to the type its parent field needs and passes them in the parent's
 * parameter order. It then clears the root tag, registers on the root and calls invalidateAll, and
 * the scheduled executeBindings only clears the dirty flag.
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
 * Concrete binding for fragment_me2: 29 id'd views plus the root; no variables.
 */
public class FragmentMe2BindingImpl extends FragmentMe2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root, so ids run from 1 to 29 with no gaps. The array size passed
    // below must therefore be at least 30.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ib_msg, 1);
    sViewsWithIds.put(R.id.ib_setting, 2);
    sViewsWithIds.put(R.id.swriprefresh, 3);
    sViewsWithIds.put(R.id.iv_user_photo, 4);
    sViewsWithIds.put(R.id.tv_not_login_tip, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.iv_level, 7);
    sViewsWithIds.put(R.id.tv_phone, 8);
    sViewsWithIds.put(R.id.ib_my_task, 9);
    sViewsWithIds.put(R.id.ll_award, 10);
    sViewsWithIds.put(R.id.tv_award, 11);
    sViewsWithIds.put(R.id.ll_available, 12);
    sViewsWithIds.put(R.id.tv_available, 13);
    sViewsWithIds.put(R.id.ll_activation, 14);
    sViewsWithIds.put(R.id.tv_activation, 15);
    sViewsWithIds.put(R.id.tv_enroll_people_num, 16);
    sViewsWithIds.put(R.id.ll_deal, 17);
    sViewsWithIds.put(R.id.ll_task, 18);
    sViewsWithIds.put(R.id.ll_repository, 19);
    sViewsWithIds.put(R.id.ll_rank, 20);
    sViewsWithIds.put(R.id.ll_my_team, 21);
    sViewsWithIds.put(R.id.ll_certification, 22);
    sViewsWithIds.put(R.id.tv_certification_state, 23);
    sViewsWithIds.put(R.id.ll_pay_management, 24);
    sViewsWithIds.put(R.id.ll_invite, 25);
    sViewsWithIds.put(R.id.ll_business_college, 26);
    sViewsWithIds.put(R.id.ll_call_center, 27);
    sViewsWithIds.put(R.id.ll_notice, 28);
    sViewsWithIds.put(R.id.ll_suggest, 29);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMe2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the 29 mapped slots plus the root at 0; a smaller size would leave slot 29 out of
    // range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentMe2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot indices jump around.
    // ll_business_college is slot 26 and becomes the ninth view argument, cast to LinearLayout for
    // llBusinessCollege, while swriprefresh at slot 3 is cast to SwipeRefreshLayout for the field
    // of that name.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[18]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]);
    // The cast requires the layout's root to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's view tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit used, because nothing finer is tracked.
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
    // No variables exist, so nothing is stored and every variableId returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever requests a rebind, and a local field count of 0
    // leaves nothing to observe.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Updates no view; it only marks the binding clean, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
