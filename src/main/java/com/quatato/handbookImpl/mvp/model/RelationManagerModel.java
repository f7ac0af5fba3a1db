/*
 * Acts as the relation manager model. Each data method hands its arguments unchanged to an
 * ApiService built from the injected repository manager. It returns that Observable of
 * ObserverResponse as is, with no threading or error handling added here. Gson and Application are
 * set by field injection after construction and cleared in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.RelationManagerContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.AddRelationParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RelationManagerModel extends BaseModel implements RelationManagerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public RelationManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Created in the constructor, so it is usable even before field injection runs; onDestroy
        // leaves it in place.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> queryCanApply(int page, int pageSize) {
        return apiService.queryCanApply(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getRelationConf() {
        return apiService.getRelationConf();
    }

    @Override
    public Observable<ObserverResponse> addRelationMsg(AddRelationParam param) {
        return apiService.addRelationMsg(param);
    }
}
