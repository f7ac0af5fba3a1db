/*
 * Bottom sheet that collects a verification code and a new 4-character password. Tapping the
 * get-code text starts a countdown on that text and asks CurrencyQueryHelper for a code for the
 * phone number stored in the current user info. Tapping submit checks both fields in order (code,
 * then password, then its length) and hands them to the ChangePwdListener. The submit handler
 * never dismisses, so closing the sheet after a change is left to the listener.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.utils.CountDownTimerUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

public class ChangePasswordPopup extends BottomPopupView {


    TextView tvGetCode;
    EditText etCode;
    EditText etPwd;
    TextView tvLogin;
    private ChangePwdListener callback;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_password;
    }

    public ChangePasswordPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvGetCode = findViewById(R.id.tv_get_code);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        tvLogin = findViewById(R.id.tv_login);

        tvGetCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 60000 ms total with 1000 ms ticks gives 60 ticks. The countdown starts before
                // the code request is made and runs whatever that request returns.
                new CountDownTimerUtils(tvGetCode, 60000, 1000).start();
                // The null second argument is passed straight through, so nothing in this popup
                // hears back about the request.
                CurrencyQueryHelper.getCode(AppConstant.getInstance().getUserInfo().getPhone(),null);
            }
        });

        tvLogin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String code = etCode.getText().toString();
                String pwd = etPwd.getText().toString();

                if(StringUtils.isEmpty(code)){
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                if(StringUtils.isEmpty(pwd)){
                    ToastUtils.showShort("请输入新密码");
                    return;
                }

                // The length must be exactly 4: "123" and "12345" are both rejected. Nothing here
                // limits which characters are allowed.
                if(pwd.length() != 4){
                    ToastUtils.showShort("密码必须为4位");
                    return;
                }

                // The popup stays open after the callback, so a failed change can be retried
                // without reopening it.
                if(ObjectUtil.isNotNull(callback)){
                    callback.changePassword(code, pwd);
                }
            }
        });


    }

    public void setCallback(ChangePwdListener callback) {
        this.callback = callback;
    }

    public interface ChangePwdListener{
        void changePassword(String code,String pwd);
    }
}
