/*
 * Activity-scoped model with two requests, extractBody and getKeyCount. Both are forwarded to an
 * ApiService built in the constructor from the repository manager, and the service's Observables
 * are returned directly. Gson and Application are injected into fields after construction and
 * cleared in onDestroy().
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.CutSelectContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CutSelectModel extends BaseModel implements CutSelectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public CutSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> extractBody(long modelId, String path) {
        // modelId and path reach the service unchanged, with no check here for an empty path or a
        // zero id.
        return apiService.extractBody(modelId, path);
    }

    @Override
    public Observable<ObserverResponse> getKeyCount() {
        return apiService.getKeyCount();
    }
}
