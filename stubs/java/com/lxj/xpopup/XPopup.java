// Stand-in for XPopup (com.lxj.xpopup.XPopup, not served by any registry): only the builder the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        /**
         * Ignores context, unlike XPopup's builder.
         */
        public Builder(Context context) {
        }

        /** Returns the popup itself; the caller then calls show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
