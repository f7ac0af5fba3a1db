/*
 * Loads the user's exchange orders page by page and passes each result to the view. The request
 * goes through RxHelper.observableIO2Main and an ErrorHandleSubscriberHelper typed as a list of
 * ExchangeOrderDo, whose success or errorMessage callback calls mRootView.orderList. The page
 * field carries the position between calls.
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
import com.quatato.handbookImpl.mvp.contract.ExchangeOrderContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeOrderDo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ExchangeOrderPresenter extends BasePresenter<ExchangeOrderContract.Model, ExchangeOrderContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next page to request; 1 at start.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public ExchangeOrderPresenter(ExchangeOrderContract.Model model, ExchangeOrderContract.View rootView) {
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

    //兑换订单
    public void exchangeOrderList(boolean isRefresh) {
        // Example: a refresh asks for page 1; on success page becomes 2, so a later load without a
        // refresh asks for page 2.
        if (isRefresh) page = 1;
        mModel.exchangeOrderList(page, pageSize).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ExchangeOrderDo>>(mErrorHandler, new TypeToken<List<ExchangeOrderDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<ExchangeOrderDo> list) {
                        mRootView.orderList(list, isRefresh, false);
                        // Incremented after the list has gone to the view; an error skips this, so
                        // a retry asks for the same page.
                        page += 1;
                    }

                    @Override
                    public void errorMessage(String message) {
                        super.errorMessage(message);
                        // A failure reaches the view as a null list with the flag true, after the
                        // base error handling.
                        mRootView.orderList(null, isRefresh, true);
                    }
                });
    }
}
