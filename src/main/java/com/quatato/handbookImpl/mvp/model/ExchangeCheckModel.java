/*
 * Supplies the exchange check screen with two remote calls, a paged address list and an exchange
 * order submission. Both are delegated to an ApiService built from the repository manager. The
 * Gson and Application fields are filled after construction and set to null on destroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.ExchangeCheckContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.ExchangeOrderParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @兑换核对
 */
@ActivityScope
public class ExchangeCheckModel extends BaseModel implements ExchangeCheckContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public ExchangeCheckModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The service is built in the constructor, before field injection, so it relies only on
        // the repository manager.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> addressList(int page, int pageSize) {
        return apiService.addressList(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> subExchangeOrder(ExchangeOrderParam param) {
        return apiService.subExchangeOrder(param);
    }
}
