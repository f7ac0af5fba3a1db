/*
 * Supplies the fan list, follow and unfollow requests for its contract. Each request method passes
 * its arguments unchanged to an ApiService built from the repository manager and returns that
 * Observable, with no caching, mapping or subscribing here. Gson and Application are injected into
 * fields after construction and cleared in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.FansContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FansModel extends BaseModel implements FansContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public FansModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // apiService is created in the constructor rather than injected, so it already exists
        // before field injection and is shared by every request method.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the two injected fields are cleared; apiService keeps its reference after
        // onDestroy.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> fansList(int page, int pageSize, int userId) {
        return apiService.fansList(page, pageSize, userId);
    }

    @Override
    public Observable<ObserverResponse> follow(int userId) {
        return apiService.follow(userId);
    }

    @Override
    public Observable<ObserverResponse> removeFollow(List<Integer> heWatchIds) {
        // The whole list goes to removefollow as given, so an empty list is not filtered out here.
        return apiService.removefollow(heWatchIds);
    }
}
