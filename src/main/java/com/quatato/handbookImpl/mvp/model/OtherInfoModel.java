/*
 * Activity-scoped data source for another user's profile: basic and extended info, following and
 * unfollowing, the relation list and today's visitor info. Every method hands its arguments
 * unchanged to an ApiService created in the constructor from the repository manager also passed to
 * the base class. It returns the service's Observable of ObserverResponse as is.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.OtherInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OtherInfoModel extends BaseModel implements OtherInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Created by the constructor, not by injection, and not cleared in onDestroy.
     */
    ApiService apiService;

    @Inject
    public OtherInfoModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> otherUserInfo(int userId) {
        return apiService.otherUserInfo(userId);
    }

    @Override
    public Observable<ObserverResponse> otherUserExtInfo(int userId) {
        return apiService.otherUserExtInfo(userId);
    }

    @Override
    public Observable<ObserverResponse> follow(int userId) {
        return apiService.follow(userId);
    }

    @Override
    public Observable<ObserverResponse> removeFollow(List<Integer> ids) {
        // Takes a list of ids where follow takes one, so several can be dropped in one request;
        // the list is passed on unchecked.
        return apiService.removefollow(ids);
    }

    @Override
    public Observable<ObserverResponse> getRelationList(int uId) {
        return apiService.getRelationList(uId);
    }

    @Override
    public Observable<ObserverResponse> userVisitorTodayInfo(int uId) {
        return apiService.userVisitorTodayInfo(uId);
    }

}
