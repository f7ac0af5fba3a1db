/*
 * Fragment-scoped model exposing one paged query. getBlackList forwards type, page and pageSize to
 * an ApiService created in the constructor and returns that service's Observable. Gson and
 * Application are field-injected after construction and reset to null in onDestroy().
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.DarkRoomListContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class DarkRoomListModel extends BaseModel implements DarkRoomListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public DarkRoomListModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getBlackList(int type, int page, int pageSize) {
        // No range check is done here, so page and pageSize reach the service exactly as given.
        return apiService.getBlackList(type, page, pageSize);
    }
}
