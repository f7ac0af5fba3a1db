/*
 * Serves the draft screen's data by wrapping an ApiService built over the repository manager.
 * Paging and deletion requests pass straight through to that service, and its Observable comes
 * back unchanged. Gson and Application are injected after construction and cleared on destroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.DraftContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * @我的草稿箱
 */
@ActivityScope
public class DraftModel extends BaseModel implements DraftContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    ApiService apiService;

    @Inject
    public DraftModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The service is made here, before field injection, so it depends only on the repository
        // manager.
        apiService = new ApiService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getUserDraft(int page, int pageSize) {
        return apiService.getUserDraft(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> deleteText(List<Integer> textIds) {
        return apiService.deleteText(textIds);
    }
}
