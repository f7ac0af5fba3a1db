/*
 * Lets the user attach a phone number to the account. The presenter comes from a Dagger component
 * built with this view, and ButterKnife fills the widget fields in onCreate. initData wires two
 * click handlers. The get-code button checks the number, starts a 60-second countdown on itself
 * and requests a code through CurrencyQueryHelper. The bind button checks both the number and the
 * code, then calls the presenter's bindPhone. The success callback bindSuccess shows a toast and
 * closes the screen.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerBindPhoneComponent;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.mvp.contract.BindPhoneContract;
import com.quatato.handbookImpl.mvp.presenter.BindPhonePresenter;
import com.quatato.handbookImpl.utils.CountDownTimerUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends HBBaseActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_bind)
    TextView tvBind;
    @BindView(R2.id.login_line)
    View loginLine;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes the app graph and this view into the component, and injects the mPresenter that
        // the bind handler later calls.
        DaggerBindPhoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bindphone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvGetCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isMobile already shows its own toast when it fails, so this path returns without
                // another prompt.
                if (!isMobile()) {
                    return;
                }
                // Runs for 60000 ms in 1000 ms steps, which gives 60 one-second ticks shown on
                // tvGetCode. A new timer is created for each click that passes the check.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                mCountDownTimerUtils.start();      // 获取验证码
                // isMobile measured the untrimmed text, so any surrounding spaces were counted
                // toward its 11 characters before this trim.
                CurrencyQueryHelper.getCode(etPhone.getText().toString().trim(), loadingDialog);
            }
        });

        tvBind.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String phone = etPhone.getText().toString().trim();
                // The code is sent exactly as typed, with no trimming.
                String code = etCode.getText().toString();
                if (!isMobile()) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                mPresenter.bindPhone(phone, code);
            }
        });
    }

    /**
     * Checks only the raw text length. Empty text gets an "enter number" toast and any length
     * other than 11 gets a "wrong number" toast; digits and prefix are not checked. Example:
     * "1380013800" has 10 characters, so it returns false.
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

    @Override
    public void bindSuccess() {
        ToastUtils.showShort("绑定成功");
        finish();
    }

    /**
     * Left empty, so contract calls to show or hide loading change nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message, then shows it as a snackbar through ArmsUtils.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
