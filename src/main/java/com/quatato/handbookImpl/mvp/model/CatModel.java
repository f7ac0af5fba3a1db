/*
 * Fragment-scoped model that forwards each contract call to an ApiService created in the
 * constructor from the injected repository manager. It returns the service's Observables as they
 * are. Gson and Application are field-injected after construction and set to null in onDestroy().
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.CatContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CatModel extends BaseModel implements CatContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public CatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup happens before the fields are cleared, and any later use of mGson or
        // mApplication sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getExtInfo() {
        return apiService.getExtInfo();
    }

    @Override
    public Observable<ObserverResponse> getRelationList(int uId) {
        return apiService.getRelationList(uId);
    }

    @Override
    public Observable<ObserverResponse> userVisitorTodayInfo(int uId) {
        return apiService.userVisitorTodayInfo(uId);
    }

    /**
     * The contract's uploadUserInfo maps onto ApiService.updateInfo, and the same parameter object
     * is handed over without changes.
     */
    @Override
    public Observable<ObserverResponse> uploadUserInfo(UpdateInfoParam param) {
        return apiService.updateInfo(param);
    }
}
