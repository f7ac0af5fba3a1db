/*
 * Loads head-frame data for the HeadFrameContract view and equips a frame. Each method takes an
 * Observable from the model, applies RxHelper.observableIO2Main with the flag true and the root
 * view, and subscribes an ErrorHandleSubscriberHelper that forwards a successful result to one
 * view callback. The two list calls both deliver List<Long>, but to different view methods.
 * Equipping a frame reports only success and discards the returned string.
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
import com.quatato.handbookImpl.mvp.contract.HeadFrameContract;
import com.quatato.handbookImpl.mvp.model.entity.request.HeadFrameParam;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HeadFramePresenter extends BasePresenter<HeadFrameContract.Model, HeadFrameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HeadFramePresenter(HeadFrameContract.Model model, HeadFrameContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected fields are set to null so this
        // presenter stops referencing them once its activity scope ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void headFrameList() {
        mModel.headFrameList()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<Long>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<Long>>() {
                }.getType()) {
                    @Override
                    public void success(List<Long> dto) {
                        mRootView.headFrameListSuccess(dto);
                    }
                });
    }

    public void getUnlockHeadFrame() {
        mModel.getUnlockHeadFrame()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<Long>>(mErrorHandler, new com.google.gson.reflect.TypeToken<List<Long>>() {
                }.getType()) {
                    @Override
                    public void success(List<Long> dto) {
                        // Unlocked frames go to unlockFrameSuccess and are kept apart from
                        // headFrameListSuccess, even though both carry List<Long>.
                        mRootView.unlockFrameSuccess(dto);
                    }
                });
    }

    public void equipHeadFrame(HeadFrameParam param) {
        mModel.equipHeadFrame(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new com.google.gson.reflect.TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        // The view is told only that the change succeeded. Which frame was
                        // equipped has to come from the HeadFrameParam the caller still holds.
                        mRootView.changSuccess();
                    }
                });
    }


}
