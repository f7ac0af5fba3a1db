/*
 * Activity-scoped model for TemplateContract.Model that forwards each list and class-info request
 * to an ApiService built from the repository manager. The two getItemList overloads pick different
 * service calls: the three-argument form uses getItemList, and the four-argument form with a tagId
 * uses getStoreItemList. Gson and Application are set after construction and nulled again in
 * onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.TemplateContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TemplateModel extends BaseModel implements TemplateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public TemplateModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getItemList(int itemType, int page, int pageSize) {
        return apiService.getItemList(itemType, page, pageSize);
    }

    /**
     * Paging values pass through unchanged with no range check, so page 0 or pageSize 0 reach the
     * service as given.
     */
    @Override
    public Observable<ObserverResponse> getItemList(int itemType, int tagId, int page, int pageSize) {
        return apiService.getStoreItemList(itemType, tagId, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getClassInfos() {
        return apiService.getClassInfos();
    }

}
