/*
 * Fragment-scoped data source for fetching a user's public texts page by page and for adding or
 * removing favourite and like marks on a text. Each method forwards its arguments unchanged to an
 * ApiService built in the constructor from the same repository manager given to the base class. It
 * returns that service's Observable without subscribing to it or transforming it.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.OtherHandbookContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class OtherHandbookModel extends BaseModel implements OtherHandbookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Constructed here rather than injected, and left set by onDestroy, so it lasts as long as the
     * model.
     */
    ApiService apiService;

    @Inject
    public OtherHandbookModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getUserPublicText(int userId, int page, int pageSize, int queryType) {
        return apiService.getUserPublicText(userId, page, pageSize, queryType);
    }

    /**
     * Add and remove are separate calls; nothing here tracks the current state, so the caller
     * chooses which one to issue.
     */
    @Override
    public Observable<ObserverResponse> addFav(int textId) {
        return apiService.addFav(textId);
    }

    @Override
    public Observable<ObserverResponse> removeFav(int textId) {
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
