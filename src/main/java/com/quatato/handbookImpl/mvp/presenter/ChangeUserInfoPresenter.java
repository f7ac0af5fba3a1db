/*
 * Sends an UpdateInfoParam to the model and, once the String response reaches the subscriber's
 * success callback, tells the view through changSuccess. The request goes through
 * RxHelper.observableIO2Main and an ErrorHandleSubscriberHelper, and errors are left to that
 * helper and the injected error handler.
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
import com.quatato.handbookImpl.mvp.contract.ChangeUserInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContract.Model, ChangeUserInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ChangeUserInfoPresenter(ChangeUserInfoContract.Model model, ChangeUserInfoContract.View rootView) {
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

    /**修改用户信息*/
    public void uploadUserInfo(UpdateInfoParam p){
        // The param is passed on unchanged and the response text is ignored. No local or shared
        // state is updated here, so the view gets only a completion signal and no new user data.
        mModel.uploadUserInfo(p)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler,
                        new TypeToken<String>() {
                        }.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.changSuccess();
                    }
                });
    }
}
