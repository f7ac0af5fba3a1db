/*
 * Account screen built on the cached user in AppConstant. initData fills the ID and phone rows,
 * and three rows start a bind, a logout or an unregister through the presenter. Binding opens a
 * phone-and-code popup only while the cached user has no phone. Logout and unregister share one
 * confirm dialog that a boolean steers. The presenter answers through bindSuccess, logoutSuccess
 * and unregisterSuccess, and the last two share one exit path that clears the login, posts
 * LOGOUT_SUCCESS and closes the screen.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.EventBusTags;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerAccountManagerComponent;
import com.quatato.handbookImpl.mvp.contract.AccountManagerContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.presenter.AccountManagerPresenter;
import com.quatato.handbookImpl.mvp.ui.dialog.BindPhonePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * Account management: shows the user's ID and bound phone, binds a phone when none is bound,
 * logs out and unregisters the account (both after a confirmation).
 */
public class AccountManagerActivity extends HBBaseActivity<AccountManagerPresenter>
        implements AccountManagerContract.View {

    @BindView(R2.id.tv_nick_id)
    TextView tvNickId;
    @BindView(R2.id.tv_bind)
    TextView tvBind;
    @BindView(R2.id.tv_logout)
    TextView tvLogout;
    @BindView(R2.id.tv_out)
    TextView tvOut;

    /**
     * Latest bind popup, kept so bindSuccess can dismiss it; it is null until the bind row is
     * first tapped and is replaced on each later tap.
     */
    BindPhonePopup bindPhonePopup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's Dagger component around this view and injects mPresenter, which
        // every click handler below calls.
        DaggerAccountManagerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_accountmanager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (toolbar != null) {
            toolbar.setTitle("账号管理");
        }
        // Read once here; later changes reach the bind row only through showPhone in bindSuccess.
        UserInfoDo userInfo = AppConstant.getInstance().getUserInfo();
        tvNickId.setText(userInfo.getNickId());
        showPhone(userInfo.getPhone());

        tvBind.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A bound phone is only shown; binding is offered while none is bound.
                if (!StringUtils.isEmpty(AppConstant.getInstance().getUserInfo().getPhone())) {
                    return;
                }
                // A fresh popup is made for each tap, so no earlier input carries over.
                bindPhonePopup = new BindPhonePopup(AccountManagerActivity.this);
                bindPhonePopup.setCallback(new BindPhonePopup.BindListener() {
                    @Override
                    public void bindPhone(String phone, String code) {
                        // Only forwards the typed values; a finished bind comes back in
                        // bindSuccess.
                        mPresenter.bindPhone(phone, code);
                    }
                });
                new XPopup.Builder(AccountManagerActivity.this).asCustom(bindPhonePopup).show();
            }
        });
        tvLogout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                confirm("确定退出登录吗？", false);
            }
        });
        tvOut.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // true selects unregister in confirm; the logout row above passes false.
                confirm("注销后账号的所有数据将被清除且无法恢复，确定注销吗？", true);
            }
        });
    }

    /**
     * Asks before logging out or unregistering; only the confirm button sends the request.
     */
    private void confirm(String content, final boolean unregister) {
        // final so the anonymous callback can dismiss this same popup.
        final CurrencyPopup popup = new CurrencyPopup(this);
        popup.setContent(content).setCancelText("取消").setConfirmText("确定").setCallback(new CurrencyPopup.CurrencyCallback() {
            @Override
            public void onCancel() {
                popup.dismiss();
            }

            @Override
            public void onConfirm() {
                popup.dismiss();
                // The popup is dismissed first, then the flag picks unregister (true) or logout
                // (false).
                if (unregister) {
                    mPresenter.unregister();
                } else {
                    mPresenter.logout();
                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void showPhone(String phone) {
        // An empty phone shows the bind prompt in place of a number; any other value is shown as
        // it is.
        tvBind.setText(StringUtils.isEmpty(phone) ? "未绑定，去绑定" : phone);
    }

    /**
     * Clears the local login and tells the home and profile screens, then closes.
     */
    private void onAccountLeft() {
        // The login is cleared before the event goes out, so screens reacting to LOGOUT_SUCCESS
        // already see the logged-out state; the event carries an empty string.
        AppConstant.getInstance().onLogoutSuccess();
        EventBus.getDefault().post("", EventBusTags.LOGOUT_SUCCESS);
        finish();
    }

    @Override
    public void logoutSuccess() {
        ToastUtils.showShort("已退出登录");
        onAccountLeft();
    }

    @Override
    public void bindSuccess(String phone) {
        // Writing the phone into the cached user makes the bind row's click check see a number, so
        // later taps no longer open the popup.
        AppConstant.getInstance().getUserInfo().setPhone(phone);
        showPhone(phone);
        // Guarded because the popup field stays null until the bind row has been tapped.
        if (ObjectUtil.isNotNull(bindPhonePopup)) {
            bindPhonePopup.dismiss();
        }
        ToastUtils.showShort("绑定成功");
    }

    @Override
    public void unregisterSuccess() {
        ToastUtils.showShort("账号已注销");
        onAccountLeft();
    }

    /**
     * Left empty, so no progress indicator shows while requests run.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
