/*
 * Single touch handler returning a boolean result for each MotionEvent.
 */
package com.quatato.drawingboard.core;

import android.view.MotionEvent;

public interface IBoardTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
