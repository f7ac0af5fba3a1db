/*
 * Activity-scoped model behind VipContract.Model: the goods list, order placement, user info and
 * quit-count calls are each passed unchanged to an ApiService created from the repository manager
 * in the constructor. No call transforms or caches a response; each returns the service's
 * Observable directly. Gson and Application come in through field injection after construction and
 * are released in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.VipContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VipModel extends BaseModel implements VipContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public VipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> goodsList() {
        return apiService.goodsList();
    }

    /**
     * vipPayParam goes to the service as given, with no null or content check in this class.
     */
    @Override
    public Observable<ObserverResponse> userOrder(VipPayParam vipPayParam) {
        return apiService.userOrder(vipPayParam);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return apiService.getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> quitCountTrigger() {
        return apiService.quitCountTrigger();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
