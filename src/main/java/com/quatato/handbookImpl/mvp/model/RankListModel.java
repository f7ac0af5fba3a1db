/*
 * Fragment-scoped model for RankListContract that forwards rank queries and follow changes to an
 * ApiService created from the repository manager. Each method returns the ApiService Observable
 * untouched and adds no caching or checks. The injected Gson and Application are dropped in
 * onDestroy after the base cleanup.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.RankListContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class RankListModel extends BaseModel implements RankListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Built in the constructor rather than injected, so it is ready before field injection runs.
     */
    ApiService apiService;

    @Inject
    public RankListModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getRankList(int rankType, int page, int pageSize) {
        return apiService.getRankList(rankType, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getSelfRank(int rankType) {
        return apiService.getSelfRank(rankType);
    }

    @Override
    public Observable<ObserverResponse> follow(int userId) {
        return apiService.follow(userId);
    }

    @Override
    public Observable<ObserverResponse> removeFollow(List<Integer> userIds) {
        return apiService.removefollow(userIds);
    }
}
