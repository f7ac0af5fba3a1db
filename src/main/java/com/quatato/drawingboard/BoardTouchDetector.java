/*
 * Sets up the touch gesture detector for the board: scale span slop and minimum scale span of 1,
 * long press turned off, and no scrolling after a scale gesture.
 */
package com.quatato.drawingboard;

import android.content.Context;

import com.quatato.drawingboard.core.IBoardTouchDetector;
import com.quatato.drawingboard.util.TouchGestureDetector;

public class BoardTouchDetector extends TouchGestureDetector implements IBoardTouchDetector {

    public BoardTouchDetector(Context context, IOnTouchGestureListener listener) {
        super(context, listener);
        setScaleSpanSlop(1);
        setScaleMinSpan(1);
        setIsLongpressEnabled(false);
        setIsScrollAfterScaled(false);
    }
}
