/*
 * Loads the list of exchange items page by page and hands each page, or a failure marker, to the
 * view. The request runs through RxHelper.observableIO2Main and an ErrorHandleSubscriberHelper
 * typed as a list of ExchangeItemDo, and its callbacks call mRootView.setExchangeList. The page
 * field is the only state kept between calls.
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
import com.quatato.handbookImpl.mvp.contract.ExchangeContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeItemDo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ExchangePresenter extends BasePresenter<ExchangeContract.Model, ExchangeContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    int page = 1;
    /**
     * Items per request, fixed at 20.
     */
    int pageSize = 20;

    @Inject
    public ExchangePresenter(ExchangeContract.Model model, ExchangeContract.View rootView) {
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

    public void exchangeList(boolean isRefresh) {
        // A refresh restarts the list at page 1; a call without a refresh continues from wherever
        // the last success left page.
        if (isRefresh) page = 1;
        mModel.exchangeList(page, pageSize).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ExchangeItemDo>>(mErrorHandler, new TypeToken<List<ExchangeItemDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<ExchangeItemDo> list) {
                        mRootView.setExchangeList(list, isRefresh, false);
                        // Moves to the next page only when a page has arrived, for example from 3
                        // to 4.
                        page += 1;
                    }

                    @Override
                    public void errorMessage(String message) {
                        super.errorMessage(message);
                        // After the base handling the view gets null, the caller's isRefresh and
                        // true, and page keeps its value.
                        mRootView.setExchangeList(null, isRefresh, true);
                    }
                });
    }
}
