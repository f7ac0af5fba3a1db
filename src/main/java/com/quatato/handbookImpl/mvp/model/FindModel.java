/*
 * Supplies search, handbook search, favourite and like requests for its contract. Every method
 * passes its argument unchanged to an ApiService created from the repository manager and returns
 * that Observable without caching, mapping or subscribing. The add and remove methods come in
 * pairs that differ only in which ApiService call they reach. Gson and Application are injected
 * into fields after construction and set to null in onDestroy, while apiService is never cleared
 * here.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.FindContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.FindParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class FindModel extends BaseModel implements FindContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public FindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // apiService is built in the constructor, so it exists before field injection and is
        // shared by all six request methods.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> search(FindParam findParam) {
        // The FindParam object is passed straight through; this method does not check or change
        // it.
        return apiService.search(findParam);
    }

    @Override
    public Observable<ObserverResponse> searchHandbook(FindParam findParam) {
        // Uses the same FindParam type as search but reaches a different ApiService call.
        return apiService.searchHandbook(findParam);
    }

    @Override
    public Observable<ObserverResponse> addFav(int textId) {
        return apiService.addFav(textId);
    }

    @Override
    public Observable<ObserverResponse> removeFav(int textId) {
        // Only the textId is sent, so a caller that wants to toggle a favourite must pick addFav
        // or removeFav itself.
        return apiService.removeFav(textId);
    }

    @Override
    public Observable<ObserverResponse> addLike(int textId) {
        return apiService.addLike(textId);
    }

    @Override
    public Observable<ObserverResponse> removeLike(int textId) {
        return apiService.removeLike(textId);
    }
}
