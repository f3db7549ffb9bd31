// Stand-in for XPopup's com.lxj.xpopup.animator.PopupAnimator: runs on the popup's content view.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void animateShow();

    public abstract void animateDismiss();
}
