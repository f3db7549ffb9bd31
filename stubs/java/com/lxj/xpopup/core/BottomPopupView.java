// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView: a full-width popup at the screen bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getGravity() {
        return Gravity.BOTTOM;
    }
}
