/*
 * Data layer for a fragment-scoped screen: each contract method hands its arguments unchanged to
 * an ApiService and returns that service's Observable of ObserverResponse. The ApiService is built
 * once in the constructor from the injected IRepositoryManager. Gson and Application arrive later
 * by field injection and are cleared in onDestroy().
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.CatDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CatDetailsModel extends BaseModel implements CatDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public CatDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Created here rather than injected, so the service is ready as soon as the constructor
        // returns. It uses the same repository manager that was given to BaseModel.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and after it both injected fields are null, so nothing may use
        // them once destroy has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getSquare(int tabId, int page, int pageSize) {
        return apiService.getSquare(tabId, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getLikeList(int page, int pageSize) {
        return apiService.getLikeList(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getFavList(int page, int pageSize) {
        return apiService.getFavList(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getUserDraft(int page, int pageSize) {
        return apiService.getUserDraft(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> deleteText(List<Integer> textId) {
        return apiService.deleteText(textId);
    }
}
