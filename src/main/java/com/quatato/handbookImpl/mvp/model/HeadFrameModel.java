/*
 * Supplies the head-frame screen's remote calls. Each contract method forwards straight to an
 * ApiService built once in the constructor from the injected repository manager, and returns that
 * Observable untouched. The Gson and Application fields are set by field injection after
 * construction and cleared again in onDestroy, so they hold values only between injection and
 * teardown.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.HeadFrameContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.HeadFrameParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HeadFrameModel extends BaseModel implements HeadFrameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public HeadFrameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // ApiService is built here rather than injected, so every instance of this model gets its
        // own ApiService over the repository manager it was given.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> headFrameList() {
        return apiService.headFrameList();
    }

    @Override
    public Observable<ObserverResponse> getUnlockHeadFrame() {
        return apiService.getUnlockHeadFrame();
    }

    @Override
    public Observable<ObserverResponse> equipHeadFrame(HeadFrameParam headFrameParam) {
        return apiService.equipHeadFrame(headFrameParam);
    }
}
