/*
 * Supplies fragment-scoped paged lists from the remote service. getLikeList, getFavList and
 * getUserCommentList each take a page and a page size and forward both unchanged to an ApiService
 * built in the constructor, returning its Observable. Gson and Application are injected after
 * construction and cleared in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.MessageUserListContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MessageUserListModel extends BaseModel implements MessageUserListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public MessageUserListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // Each instance owns the ApiService it creates here from the repository manager passed in.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getLikeList(int page, int pageSize) {
        // There is no bounds check on page or pageSize, so zero or negative values pass straight
        // through.
        return apiService.getLikeList(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getFavList(int page, int pageSize) {
        return apiService.getFavList(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getUserCommentList(int page, int pageSize) {
        return apiService.getUserCommentList(page, pageSize);
    }


}
