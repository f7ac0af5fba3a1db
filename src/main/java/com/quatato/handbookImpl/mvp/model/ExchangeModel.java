/*
 * Provides the exchange list screen's data by passing a paged request to an ApiService made from
 * the repository manager and returning the service's Observable unchanged. Gson and Application
 * are set after construction and cleared on destroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.ExchangeContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @我的兑换
 */
@ActivityScope
public class ExchangeModel extends BaseModel implements ExchangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService   apiService;

    @Inject
    public ExchangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The service is created before field injection, so it depends only on the repository
        // manager.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> exchangeList(int page, int pageSize) {
        return apiService.exchangeList(page, pageSize);
    }
}
