/*
 * Acts as the star details model for a fragment. Square listing, subscribed star handbook paging
 * and the favourite and like toggles all pass their arguments unchanged to an ApiService built
 * from the repository manager. Each returns that Observable of ObserverResponse as is. Gson and
 * Application come in by field injection and are cleared in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.StarDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StarDetailsModel extends BaseModel implements StarDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public StarDetailsModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getSquare(int type, int page, int pageSize) {
        return apiService.getSquare(type, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getMySubStarHandbook(int page, int pageSize) {
        return apiService.getMySubStarHandbook(page, pageSize);
    }

    /**
     * Adding and removing a favourite or a like are separate calls keyed by the same textId. This
     * model keeps no state, so the caller must track which call applies.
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
