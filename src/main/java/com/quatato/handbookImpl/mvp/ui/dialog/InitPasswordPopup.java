/*
 * Bottom sheet that shows a title and a numeric lock panel and hands the finished input to a
 * listener. When NumLockPanel reports a complete entry, the string is forwarded to onInputListener
 * if one is set, and the sheet is then dismissed. The listener can be passed to the constructor or
 * set later with setInputListener. Either way it is read only at the moment input finishes.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.NumLockPanel;

public class InitPasswordPopup extends BottomPopupView {
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_init_password;
    }

    private NumLockPanel numLockPanel;
    private OnInputListener onInputListener;
    TextView tvTitle;
    String title;
    /**
     * Leaves title and listener null; the title view then gets a null text and input is dropped
     * unless setInputListener is called.
     */
    public InitPasswordPopup(Context context) {
        super(context);
    }

    public InitPasswordPopup(Context context,String  title, OnInputListener onInputListener) {
        super(context);
        this.title = title;
        this.onInputListener = onInputListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        numLockPanel = findViewById(R.id.num_panel);
        tvTitle.setText(title);
        numLockPanel.setInputListener(new NumLockPanel.InputListener() {
            @Override
            public void inputFinish(String result) {
                // The listener is notified before dismiss(), so it still runs while the sheet is
                // showing.
                if (onInputListener != null) {
                    onInputListener.inputFinish(result);
                }
                // The sheet closes after one completed entry, with or without a listener.
                dismiss();
            }
        });
    }

    public void setInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener{
        /**
         * 输入完成
         * @param result
         */
        void inputFinish(String result);
    }
}
