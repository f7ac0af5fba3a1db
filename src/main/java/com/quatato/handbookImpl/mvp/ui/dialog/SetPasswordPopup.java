/*
 * Bottom sheet holding a NumLockPanel for entering a numeric password. It relays the panel's
 * finished input and its forgot-password action to an OnInputListener, given either to the
 * two-argument constructor or later through setInputListener.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.NumLockPanel;

public class SetPasswordPopup extends BottomPopupView {

    private Context context;
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_set_password;
    }

    private NumLockPanel numLockPanel;
    private OnInputListener onInputListener;

    /**
     * Leaves the listener null, so without a later setInputListener both panel events only affect
     * the popup itself.
     */
    public SetPasswordPopup(Context context) {
        super(context);
    }

    public SetPasswordPopup(Context context, OnInputListener onInputListener) {
        super(context);
        this.context = context;
        this.onInputListener = onInputListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        numLockPanel = findViewById(R.id.num_panel);
        numLockPanel.setInputListener(new NumLockPanel.InputListener() {
            @Override
            public void inputFinish(String result) {
                if (onInputListener != null) {
                    onInputListener.inputFinish(result);
                }
                // After a finished input the sheet closes only when the popup's autoDismiss option
                // is on, while choosing forget always closes it.
                if (popupInfo.autoDismiss) dismiss();
            }
        });
        numLockPanel.setForgetListener(new NumLockPanel.OnForgetListener() {
            @Override
            public void onForget() {
                if (onInputListener != null) {
                    onInputListener.forgetPwd();
                }
                dismiss();
            }
        });
    }

    public void setInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void inputFinish(String result);

        void forgetPwd();
    }

}
