/*
 * Handles three account actions for a screen: logging out, unregistering the account and binding a
 * phone number. Each public method gets an observable from the model, composes it through
 * RxHelper.observableIO2Main with the view, and subscribes an ErrorHandleSubscriberHelper whose
 * success callback tells the view what finished. Failures go to that helper and the injected error
 * handler, because no method here overrides errorMessage. The injected fields are cleared in
 * onDestroy, so an action started after that hands a null error handler to the subscriber.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.AccountManagerContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AccountManagerPresenter extends BasePresenter<AccountManagerContract.Model, AccountManagerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AccountManagerPresenter(AccountManagerContract.Model model, AccountManagerContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared only after super.onDestroy() has run, so the base
        // class finishes its own teardown while they are still set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 退出系统
     */
    public void logout() {
        // The String payload is ignored. Reaching success is the only signal that logout worked,
        // and the view gets no data from the response.
        mModel.logout()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String dto) {
                        mRootView.logoutSuccess();
                    }
                });
    }

    /**
     * 注销系统
     */
    public void unregister() {
        // This follows the same path as logout but ends in a separate view callback, so the view
        // can tell the two results apart.
        mModel.unregister()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String dto) {
                        mRootView.unregisterSuccess();
                    }
                });
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(final String phone, String code) {
        // phone is final so the anonymous subscriber can capture it. On success the view gets the
        // number the caller submitted, not a value read from the response.
        mModel.bindPhone(phone, code)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String dto) {
                        mRootView.bindSuccess(phone);
                    }
                });
    }
}
