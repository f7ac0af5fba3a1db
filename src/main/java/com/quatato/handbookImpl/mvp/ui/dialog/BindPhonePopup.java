/*
 * Bottom sheet that collects a phone number and a verification code and hands both to a
 * BindListener. Tapping the get-code text checks the number, starts a one-minute countdown on that
 * text and asks CurrencyQueryHelper for a code. Tapping bind checks the number and that a code was
 * typed, then passes both values to the listener. The popup never dismisses itself, so the
 * listener's owner decides what happens after binding.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.utils.CountDownTimerUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

public class BindPhonePopup extends BottomPopupView {
    EditText etCode, etPhone;
    TextView tvGetCode, tvBind, tvTitle;
    /**
     * Optional heading; when it is null or empty, the layout's own title text stays.
     */
    String title;
    /**
     * May be null; both paths that reach it check first, so tapping bind with no listener set does
     * nothing after validation.
     */
    private BindListener callback;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_phone;
    }

    public BindPhonePopup(Context context) {
        super(context);
    }

    public BindPhonePopup(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvGetCode = findViewById(R.id.tv_get_code);
        etCode = findViewById(R.id.et_code);
        etPhone = findViewById(R.id.et_phone);
        tvBind = findViewById(R.id.tv_bind);
        tvTitle = findViewById(R.id.tv_title);
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvGetCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (!isMobile()) return;
                String mobile = etPhone.getText().toString();
                // 60000 ms in 1000 ms steps gives 60 ticks on tvGetCode; a new timer is built on
                // each valid tap and started before the code request goes out.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                countDownTimerUtils.start();
                CurrencyQueryHelper.getCode(mobile, null);
            }
        });
        tvBind.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                String phonecode = etCode.getText().toString();
                String phone = etPhone.getText().toString();
                // The phone is checked before the code, so when both fields are bad only the phone
                // toast appears.
                if (!isMobile()) return;
                if (StringUtils.isEmpty(phonecode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (ObjectUtil.isNotNull(callback)) {
                    callback.bindPhone(phone, phonecode);
                }

            }
        });
    }

    /**
     * Length is the only test: any text of exactly 11 characters passes, even eleven letters,
     * while a 10-digit entry fails with the second toast. It shows its own toast and returns
     * false, so callers just return.
     */
    private boolean isMobile() {
        String phone = etPhone.getText().toString();
        if (phone != null && phone.length() < 1) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        if (phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        return true;
    }


    public void setCallback(BindListener callback) {
        this.callback = callback;
    }

    public interface BindListener {
        void bindPhone(String phone, String code);
    }

}
