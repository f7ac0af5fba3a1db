package com.quatato.handbookImpl.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时
 * <p>
 * While it runs, the button shows the seconds left ("59s") and cannot be tapped; when it ends it
 * reads "重新获取" and can be tapped again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled here, not in the constructor. CountDownTimer calls onTick right
        // after start(), so it is disabled from the first moment.
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Rounded up, so the first tick of a 60 s timer shows 60s and the last one 1s.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
