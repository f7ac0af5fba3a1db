/*
 * Supplies the watch list, follow and unfollow requests for its contract. Each method passes its
 * arguments unchanged to an ApiService built from the repository manager and returns that
 * Observable without caching or subscribing. Gson and Application are injected into fields after
 * construction and set to null in onDestroy; apiService is not cleared.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.FollowContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FollowModel extends BaseModel implements FollowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public FollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Creating apiService here means every request method can use it as soon as the
        // constructor returns, before field injection.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> watchList(int page, int pageSize, int userId) {
        // The page, pageSize and userId values go to the service unchanged; no range check is done
        // here.
        return apiService.watchList(page, pageSize, userId);
    }

    @Override
    public Observable<ObserverResponse> follow(int userId) {
        return apiService.follow(userId);
    }

    @Override
    public Observable<ObserverResponse> removeFollow(List<Integer> heWatchIds) {
        // The list goes to removefollow as given; nothing here filters empty or duplicate ids.
        return apiService.removefollow(heWatchIds);
    }
}
