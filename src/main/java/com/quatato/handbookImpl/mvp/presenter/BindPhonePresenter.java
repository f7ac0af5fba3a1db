/*
 * Binds a phone number by passing the number and a code to the model, then calls the view's
 * bindSuccess once the String response reaches the subscriber's success callback. Failures are
 * handled by ErrorHandleSubscriberHelper and the injected error handler.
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
import com.quatato.handbookImpl.mvp.contract.BindPhoneContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public BindPhonePresenter(BindPhoneContract.Model model, BindPhoneContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Unlike AccountManagerPresenter.bindPhone, this version's bindSuccess takes no argument, so
     * phone does not need to be captured and is not final.
     */
    public void bindPhone(String phone, String code) {
        mModel.bindPhone(phone, code)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String dto) {
                        mRootView.bindSuccess();
                    }
                });
    }
}
