/*
 * Fetches the store's category list and passes it to the view, keeping no paging or other state of
 * its own.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.StoreContract;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class StorePresenter extends BasePresenter<StoreContract.Model, StoreContract.View> {

    /**
     * Injected dependencies, set to null in onDestroy.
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
    public StorePresenter(StoreContract.Model model, StoreContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 商城分类
     */
    public void getClassInfos() {
        // No errorMessage override, so a failed request never calls classInfoSuccess; the view is
        // updated only when the list arrives.
        mModel.getClassInfos()
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ClassInfosDto>>(mErrorHandler,new TypeToken<List<ClassInfosDto>>() {}.getType()) {
                    @Override
                    public void success(List<ClassInfosDto> data) {
                        mRootView.classInfoSuccess(data);
                    }
                });
    }
}
