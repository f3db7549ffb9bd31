// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: a FrameLayout holding the layout of
// getImplLayoutId(), shown in a Dialog window placed by getGravity().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private PopupAnimator animator;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Window gravity of the popup. */
    abstract int getGravity();

    /** Width of the content in px; 0 leaves it to the layout. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Upper bounds in px; 0 means none. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Inflates the content layout; runs once, before onCreate. */
    protected void initPopupContent() {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        if (getPopupHeight() > 0) lp.height = getPopupHeight();
        addView(content, lp);
    }

    /** Called once the content exists, before the popup is first shown. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            initPopupContent();
            onCreate();
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            window.setLayout(getGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            animator = getPopupAnimator();
        }
        dialog.show();
        // A popup that does not override getPopupAnimator shows with no animation. XPopup instead
        // falls back to a default animation for its center and bottom popups.
        if (animator != null) {
            animator.targetView = getChildAt(0);
            animator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null) return;
        // The dialog closes at once, so a dismiss animation may never be seen. XPopup waits for
        // its dismiss animation to end before removing the popup.
        if (animator != null) animator.animateDismiss();
        dialog.dismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int size = MeasureSpec.getSize(spec);
        return MeasureSpec.makeMeasureSpec(size == 0 ? max : Math.min(size, max), MeasureSpec.AT_MOST);
    }
}
