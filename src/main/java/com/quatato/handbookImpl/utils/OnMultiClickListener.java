package com.quatato.handbookImpl.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击监听
 * <p>
 * Filters repeated taps: a click reaches {@link #onMultiClick(View)} only when at least
 * {@link #MIN_CLICK_DELAY_TIME} ms have passed since the last click this listener let through.
 * Each listener instance keeps its own time, so two different buttons never block each other.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    /**
     * 两次点击的最小间隔(ms)
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starts one interval in the past, so the very first click always passes even when the
     * clock has only just started.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Only a click that passes moves lastClickTime, so clicks at 5000 and 5999 ms give one
        // call and a click at 6000 ms gives the next. elapsedRealtime keeps counting through
        // sleep, and changing the wall clock does not affect it.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
