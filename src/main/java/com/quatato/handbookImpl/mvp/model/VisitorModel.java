/*
 * Activity-scoped model for VisitorContract.Model whose only request, a user's visitor info page,
 * is passed to an ApiService built from the repository manager. Gson and Application arrive by
 * field injection after the constructor and are set to null in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.VisitorContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VisitorModel extends BaseModel implements VisitorContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public VisitorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * userId, page and pageSize are forwarded in that order with no checks.
     */
    @Override
    public Observable<ObserverResponse> userVisitorInfo(int userId, int page, int pageSize) {
        return apiService.userVisitorInfo(userId, page, pageSize);
    }
}
