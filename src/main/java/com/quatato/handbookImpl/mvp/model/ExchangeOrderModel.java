/*
 * Supplies the exchange order screen with a paged order list by delegating to an ApiService made
 * from the repository manager and returning its Observable unchanged. Gson and Application are set
 * after construction and become null on destroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.ExchangeOrderContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @兑换订单
 */
@ActivityScope
public class ExchangeOrderModel extends BaseModel implements ExchangeOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public ExchangeOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The service is built before field injection, so only the repository manager is available
        // to it.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> exchangeOrderList(int page, int pageSize) {
        return apiService.exchangeOrderList(page, pageSize);
    }
}
