/*
 * Activity-scoped model whose one data call, getRewardUser, forwards the rank type to an
 * ApiService built from the repository manager and returns its Observable. onDestroy runs the base
 * cleanup, then clears the injected Gson and Application.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.RankContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RankModel extends BaseModel implements RankContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public RankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Created here rather than injected, so it exists as soon as the constructor returns.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getRewardUser(int rankType) {
        return apiService.getRewardUser(rankType);
    }
}
