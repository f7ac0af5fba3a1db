/*
 * Serves an exchange checkout screen: it loads the user's addresses page by page and submits an
 * exchange order. Both requests pass through RxHelper.observableIO2Main and an
 * ErrorHandleSubscriberHelper typed for their reply, and report to mRootView from its callbacks.
 * Address paging keeps its place in the page field, which advances only after a page loads.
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
import com.quatato.handbookImpl.mvp.contract.ExchangeCheckContract;
import com.quatato.handbookImpl.mvp.model.entity.request.ExchangeOrderParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ExchangeCheckPresenter extends BasePresenter<ExchangeCheckContract.Model, ExchangeCheckContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next address page; each request asks for pageSize entries, fixed at 20.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public ExchangeCheckPresenter(ExchangeCheckContract.Model model, ExchangeCheckContract.View rootView) {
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

    public void addressList(boolean isRefresh) {
        // A refresh resets to page 1; with pageSize 20 that asks for the first 20 addresses, and
        // once it succeeds page becomes 2.
        if (isRefresh) page = 1;
        mModel.addressList(page, pageSize)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<AddressDto>>(mErrorHandler, new TypeToken<List<AddressDto>>() {
                }.getType()) {
                    @Override
                    public void success(List<AddressDto> list) {
                        mRootView.setAddressList(list, isRefresh, false);
                        // Only success advances the page, so after an error the next call repeats
                        // the same page.
                        page+=1;
                    }

                    @Override
                    public void errorMessage(String message) {
                        super.errorMessage(message);
                        // The base handler runs first, then the view gets a null list, the
                        // original isRefresh and the failure flag true.
                        mRootView.setAddressList(null, isRefresh,true);
                    }

                });
    }

    public void subExchangeOrder(ExchangeOrderParam param) {
        // The param goes to the model as given; nothing here checks its fields.
        mModel.subExchangeOrder(param)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String list) {
                        // The String reply is unused; success only triggers subSuccess, and a
                        // failure gets just the helper's base handling with no view callback.
                        mRootView.subSuccess();
                    }
                });
    }
}
