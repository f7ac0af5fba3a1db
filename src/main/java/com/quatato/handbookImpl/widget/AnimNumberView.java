package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时数字: shows a countdown as "HH:mm:ss", updated every second, and stays at "00:00:00" when
 * it runs out. The end time is fixed when setTimer is called, so time spent off screen still
 * counts.
 */
public class AnimNumberView extends AppCompatTextView {

    private static final long TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with the current code tick. A message left queued under an older code
            // is ignored.
            if (msg.what == what) {
                tick();
            }
        }
    };

    /**
     * 倒计时结束的时间点 (SystemClock.elapsedRealtime), 0 while no countdown was set
     */
    private long endTime;
    /**
     * message code of the tick messages
     */
    private int what;

    public AnimNumberView(Context context) {
        super(context);
    }

    public AnimNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置倒计时, replacing a running one.
     *
     * @param seconds remaining time in seconds
     * @param what    message code the ticks are sent with
     */
    public void setTimer(int seconds, int what) {
        // Pending ticks under the old code are dropped before the code changes, since
        // removeMessages in tick would no longer match them.
        handler.removeMessages(this.what);
        this.what = what;
        // Negative seconds count as 0. The long multiplication keeps large values from overflowing
        // int.
        endTime = SystemClock.elapsedRealtime() + Math.max(0, seconds) * 1000L;
        tick();
    }

    private void tick() {
        // Any queued tick is removed first, so at most one is pending however often tick is
        // called.
        handler.removeMessages(what);
        long left = Math.max(0, endTime - SystemClock.elapsedRealtime());
        // Rounded up, so a fresh 90 s countdown shows 00:01:30.
        long seconds = (left + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        // No tick is scheduled while detached. onAttachedToWindow resumes from endTime, which
        // already includes the time that passed.
        if (left > 0 && isAttachedToWindow()) {
            // Waits only until the next whole second, so the text changes exactly when the
            // rounded-up value drops. Example: 2300 ms left shows 00:00:03, and the next tick
            // comes 300 ms later at 2000 ms and shows 00:00:02. An exact multiple waits a full
            // second.
            long delay = left % TICK == 0 ? TICK : left % TICK;
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // endTime stays 0 until setTimer runs, so a view that was never given a timer does not
        // overwrite its text on attach.
        if (endTime > 0) {
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(what);
        super.onDetachedFromWindow();
    }
}
