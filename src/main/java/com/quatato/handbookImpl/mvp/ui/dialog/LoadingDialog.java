/*
 * Shows a loading dialog whose visibility is debounced. showDialog schedules the dialog to appear
 * after 500 ms on a Handler. hideDialog cancels a pending show, or, once the dialog is visible,
 * keeps it up for at least 500 ms before dismissing. The flags mPostedShow, mPostedHide and
 * mDismissed, together with mStartTime, are shared between the public calls and the two runnables,
 * so a quick show followed by a hide never flashes the dialog on screen. All pending callbacks are
 * cleared when the window detaches.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.quatato.handbookImpl.R;

public class LoadingDialog extends Dialog {
    /**
     * 延迟显示时间
     */
    private static final int MIN_DELAY = 500;
    // 最短显示时间
    private static final int MIN_SHOW_TIME = 500;
    private static final String TAG = "LoadingDialog";
    private TextView itText;
    /**
     * Set to -1 while the dialog is not yet visible; set to wall-clock milliseconds only when the
     * delayed show actually runs.
     */
    private long mStartTime = -1;
    private boolean mPostedHide = false;
    private boolean mPostedShow = false;
    /**
     * Set by hideDialog so that a show runnable firing afterwards does nothing.
     */
    private boolean mDismissed = false;

    private boolean isCanClose = true;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so both
     * runnables run on that thread.
     */
    private Handler mHandler = new Handler();

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_loading);
        itText = findViewById(R.id.it_text);
    }

    /**
     * 延迟隐藏Dialog
     */
    private final Runnable mDelayedHide = new Runnable() {
        @Override
        public void run() {
            mPostedHide = false;
            mStartTime = -1;
            dismiss();
        }
    };
    /**
     * 延迟显示Dialog
     */
    private final Runnable mDelayedShow = new Runnable() {
        @Override
        public void run() {
            mPostedShow = false;
            // A hide requested during the delay wins, so the dialog is never shown.
            if (!mDismissed) {
                mStartTime = System.currentTimeMillis();
                show();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(isCanClose);
        itText = findViewById(R.id.it_text);

    }

    public void setEnableClose(boolean isCanClose){
        this.isCanClose=isCanClose;
        setCanceledOnTouchOutside(isCanClose);
    }


    public void showDialog() {
        showDialog("加载中...");
    }

    public void showDialog(String message) {
        itText.setText(message);
        // Resetting the start time means a hide that arrives before the delayed show fires will
        // dismiss at once.
        mStartTime = -1;
        mDismissed = false;
        // 隐藏意图先移除
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        // 开始延迟显示弹框
        if (!mPostedShow) {
            mHandler.postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    public void setLoadingText(String message){
        itText.setText(message);
    }

    public void hideDialog() {
        mDismissed = true;
        // 显示意图先移除
        mHandler.removeCallbacks(mDelayedShow);
        mPostedShow = false;
        // 计算弹框已显示时间
        long diff = System.currentTimeMillis() - mStartTime;
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {
            // 展示时间大于规定展示时间，直接隐藏
            dismiss();
        } else {
            // 发出隐藏意图
            if (!mPostedHide) {
                mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
                mPostedHide = true;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mDelayedHide);
        mHandler.removeCallbacks(mDelayedShow);
        // Passing null removes everything posted to this handler, which already covers the two
        // removals above.
        mHandler.removeCallbacksAndMessages(null);

    }
}
