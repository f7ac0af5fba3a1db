package com.quatato.drawingboard.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Taps and scrolls from a GestureDetector plus a pinch detector, reported to one listener. On top
 * of the plain gestures it tells when a scroll begins and ends and when the fingers are lifted,
 * ends a scroll when a pinch begins, and can refuse to scroll after a pinch until all fingers are
 * up. The pinch uses its own span slop and minimum span, which can be set.
 */
public class TouchGestureDetector {

    public interface IOnTouchGestureListener {
        /**
         * The first finger went down. Returning false gives up the whole gesture.
         */
        boolean onDown(MotionEvent e);

        /**
         * The last finger went up or the gesture was cancelled. Any scroll or pinch has already
         * been ended.
         */
        void onUpOrCancel(MotionEvent e);

        boolean onSingleTapUp(MotionEvent e);

        /**
         * Called once before the first onScroll of a scroll, with the current event.
         */
        void onScrollBegin(MotionEvent e);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onScrollEnd(MotionEvent e);

        /**
         * Returning false declines the pinch; it is offered again on later moves.
         */
        boolean onScaleBegin(TouchGestureDetector detector);

        /**
         * Returning true takes the current span as the base of the next scale factor.
         */
        boolean onScale(TouchGestureDetector detector);

        void onScaleEnd(TouchGestureDetector detector);
    }

    private final IOnTouchGestureListener mListener;
    private final GestureDetector mGestureDetector;

    private float mScaleSpanSlop;
    private float mScaleMinSpan;
    private boolean mIsScrollAfterScaled = true;

    private boolean mIsScrolling;
    private boolean mIsScaling;
    /**
     * Set when a pinch began during the current gesture.
     */
    private boolean mHasScaled;

    private float mInitialSpan;
    private float mPrevSpan;
    private float mCurrSpan;

    public TouchGestureDetector(Context context, IOnTouchGestureListener listener) {
        mListener = listener;
        // Taps and scrolls come from this detector; pinches are measured by handleScale.
        mGestureDetector = new GestureDetector(context, new GestureListener());
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Both thresholds default to twice the system touch slop, which is already scaled to the
        // screen density.
        mScaleSpanSlop = touchSlop * 2;
        mScaleMinSpan = touchSlop * 2;
    }

    /**
     * How far the finger span must change before a pinch begins.
     */
    public void setScaleSpanSlop(int spanSlop) {
        mScaleSpanSlop = spanSlop;
    }

    /**
     * The smallest finger span that counts as a pinch.
     */
    public void setScaleMinSpan(int minSpan) {
        mScaleMinSpan = minSpan;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        mGestureDetector.setIsLongpressEnabled(enabled);
    }

    /**
     * With false, once a pinch has begun no scroll is reported until every finger is up.
     */
    public void setIsScrollAfterScaled(boolean scrollAfterScaled) {
        mIsScrollAfterScaled = scrollAfterScaled;
    }

    /**
     * Current span divided by the span at the last accepted onScale (or at the pinch's start).
     */
    public float getScaleFactor() {
        // Before any pinch mPrevSpan is 0, and 1 is returned instead of Infinity or NaN.
        return mPrevSpan > 0 ? mCurrSpan / mPrevSpan : 1;
    }

    /**
     * Feeds one event. Returns the listener's onDown answer for a down event, and true for the
     * rest of a gesture that was taken.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // mHasScaled lasts one gesture, from the first finger down until the next one.
            mHasScaled = false;
        }
        // The pinch is handled before the detector, so a pinch that begins on this move ends the
        // scroll and blocks onScroll for the same event.
        handleScale(event);
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // This keeps the contract of onUpOrCancel: the scroll is ended here, and handleScale
            // has already ended any pinch.
            endScroll(event);
            mListener.onUpOrCancel(event);
        }
        // Once a down is taken, every later event is claimed so the rest of the stream keeps
        // arriving.
        return action == MotionEvent.ACTION_DOWN ? handled : true;
    }

    private void endScroll(MotionEvent event) {
        if (mIsScrolling) {
            mIsScrolling = false;
            mListener.onScrollEnd(event);
        }
    }

    /**
     * Tracks the span of all fingers around their focus. A change in the number of fingers
     * restarts the measure; a pinch in progress then ends and begins again at once if the span
     * still allows it.
     */
    private void handleScale(MotionEvent event) {
        int action = event.getActionMasked();
        boolean streamComplete = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            if (mIsScaling) {
                mIsScaling = false;
                mListener.onScaleEnd(this);
            }
            // The first move after a new down measures its slop from a fresh baseline.
            mInitialSpan = 0;
            if (streamComplete) {
                return;
            }
        }

        boolean configChanged = action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP;
        // On a pointer up the lifted finger is still in the event; it is left out of the focus and
        // the span.
        int skipIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = event.getPointerCount();
        // This is never 0: a pointer up always has at least two pointers.
        int div = skipIndex >= 0 ? count - 1 : count;

        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        float focusX = sumX / div;
        float focusY = sumY / div;
        float devX = 0;
        float devY = 0;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) {
                continue;
            }
            devX += Math.abs(event.getX(i) - focusX);
            devY += Math.abs(event.getY(i) - focusY);
        }
        // The per-axis mean deviation is doubled and the two are combined. Two fingers at x 100
        // and 300 give focus 200, devX 200, 200/2*2 = 200, the distance between them.
        float span = (float) Math.hypot(devX / div * 2, devY / div * 2);

        boolean wasScaling = mIsScaling;
        // A finger added or lifted ends the pinch so the factor is not measured across different
        // finger sets.
        if (mIsScaling && (span < mScaleMinSpan || configChanged)) {
            mIsScaling = false;
            mListener.onScaleEnd(this);
        }
        if (configChanged) {
            // A new baseline after a finger change keeps the factor from jumping.
            mInitialSpan = mPrevSpan = mCurrSpan = span;
        }
        if (!mIsScaling && div >= 2 && span >= mScaleMinSpan
                && (wasScaling || Math.abs(span - mInitialSpan) > mScaleSpanSlop)) {
            mPrevSpan = mCurrSpan = span;
            // The scroll ends before onScaleBegin, so the listener never sees a scroll and a pinch
            // at the same time.
            endScroll(event);
            mIsScaling = mListener.onScaleBegin(this);
            if (mIsScaling) {
                mHasScaled = true;
            }
        }
        // Only moves change the current span; down and pointer events only set the baseline.
        if (action == MotionEvent.ACTION_MOVE) {
            mCurrSpan = span;
            if (mIsScaling && mListener.onScale(this)) {
                // Without true the base stays, and later factors are measured from the older span.
                mPrevSpan = mCurrSpan;
            }
        }
    }

    private class GestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return mListener.onDown(e);
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return mListener.onSingleTapUp(e);
        }

        /**
         * Scrolls are held back during a pinch, and after one when scrolling after a pinch is
         * off.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning false here also leaves mIsScrolling unset, so no onScrollBegin or
            // onScrollEnd is reported.
            if (mIsScaling || (mHasScaled && !mIsScrollAfterScaled)) {
                return false;
            }
            if (!mIsScrolling) {
                mIsScrolling = true;
                mListener.onScrollBegin(e2);
            }
            return mListener.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
