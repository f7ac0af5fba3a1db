/*
 * Relays handbook requests from the view to the model and sends the results back. Each public
 * method takes an Observable from HandbookContract.Model and applies the
 * RxHelper.observableIO2Main transformer with the flag true and the root view. It then subscribes
 * an ErrorHandleSubscriberHelper whose success callback calls one method on HandbookContract.View.
 * The presenter keeps no request state between calls; it holds only the injected collaborators,
 * and onDestroy clears them.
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
import com.quatato.handbookImpl.mvp.contract.HandbookContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HandbookPresenter extends BasePresenter<HandbookContract.Model, HandbookContract.View> {
    /**
     * These four fields are set by field injection after the constructor has run, so the
     * constructor cannot read them. onDestroy sets them to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HandbookPresenter(HandbookContract.Model model, HandbookContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are dropped so the
        // destroyed presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getUserFolder() {
        // The anonymous TypeToken subclass keeps the full generic type List<HandbookFolderDo> at
        // runtime and hands that Type to the subscriber helper.
        mModel.getUserFolder()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<HandbookFolderDo>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<HandbookFolderDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<HandbookFolderDo> data) {
                        mRootView.folderList(data);
                    }

                });
    }

    public void resetBookPwd(String psd, String code) {
        mModel.resetBookPwd(psd, code)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // The returned string is ignored; the view only learns that the reset went
                        // through.
                        mRootView.changePsd();
                    }
                });
    }

    public void bindPhone(String phone, String code) {
        mModel.bindPhone(phone, code)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String dto) {
                        // This reports the phone argument the caller passed, not the server reply,
                        // so the view gets the number it just asked to bind.
                        mRootView.bindSuccess(phone);
                    }
                });
    }

    public void setHandbookPassword(String psd) {
        mModel.setHandbookPassword(psd)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // The password the caller sent is echoed back to the view in the same way,
                        // rather than anything from the response.
                        mRootView.setPwdSuccess(psd);
                    }
                });
    }
}
