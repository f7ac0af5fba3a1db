/*
 * Fragment-scoped model that answers StoreContract.Model by handing the class-info request
 * straight to an ApiService built on the same repository manager passed to BaseModel. The Gson and
 * Application fields are filled after construction and cleared in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.StoreContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class StoreModel extends BaseModel implements StoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public StoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // ApiService is created here rather than injected, so each StoreModel gets its own service
        // wrapper.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getClassInfos() {
        return apiService.getClassInfos();
    }
}
