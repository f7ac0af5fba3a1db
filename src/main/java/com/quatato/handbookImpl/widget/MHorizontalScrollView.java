package com.quatato.handbookImpl.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 场景横向滚动: publishes its scroll position in {@link #left}, and stops scrolling by touch while
 * {@link #flag} is 0 (an item on the scene is being dragged); programmatic scrolling still works.
 */
public class MHorizontalScrollView extends HorizontalScrollView {

    /**
     * 当前横向滚动距离(px)
     */
    public int left;
    /**
     * 1: touch scrolling on (default); 0: off while an item is dragged
     */
    public int flag = 1;

    public MHorizontalScrollView(Context context) {
        super(context);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Set after super, so left follows every scroll change, including flings and scrollTo
        // calls.
        left = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception is turned off too, so a drag that starts on an item stays with the item and
        // is not taken over as a scroll.
        return flag != 0 && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While flag is 0 the touch is not consumed and the event goes back up to the parent.
        return flag != 0 && super.onTouchEvent(ev);
    }
}
