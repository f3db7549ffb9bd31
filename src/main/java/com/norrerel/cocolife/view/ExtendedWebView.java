/*
 * Keeps single-finger drags inside this WebView until its content can scroll no further sideways,
 * then lets the view two levels up intercept the gesture. onOverScrolled records whether the
 * latest horizontal scroll was clamped at an edge, and onTouchEvent reads that flag on each move
 * to decide whether to keep blocking the grandparent's interception.
 */
package com.norrerel.cocolife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

public class ExtendedWebView extends WebView {
    private boolean isScrollX = false;//横向滚动是否已到达边缘

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs both a parent and a grandparent, since every branch calls the grandparent. Down resets
     * the flag and blocks interception, and up or cancel releases it. Two or more pointers always
     * block, so multi-finger gestures stay in the WebView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (MotionEventCompat.getPointerCount(event) == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScrollX = false;
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollX);
                    break;
                default:
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        isScrollX = clampedX;
    }
}
