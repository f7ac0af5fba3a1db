/*
 * Data access for a folder's content list. It lists a folder's texts page by page and deletes
 * texts by id. Both calls go straight to an ApiService built on the base model's repository
 * manager, and its Observable is returned as is.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.HandbookFolderInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 作用: 接口模型
 */
@ActivityScope
public class HandbookFolderInfoModel extends BaseModel implements HandbookFolderInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Built once in the constructor and never cleared, unlike the two injected fields.
     */
    ApiService apiService;

    @Inject
    public HandbookFolderInfoModel(IRepositoryManager repositoryManager) {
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
     * isDraft is an int flag passed through unchanged, along with the folder id and paging values.
     * No checks are made here.
     */
    @Override
    public Observable<ObserverResponse> getUserText(int isDraft, int folderId, int page, int pageSize) {
        return apiService.getUserText(isDraft, folderId, page, pageSize);
    }

    /**
     * The id list is handed over as is, so an empty or null list reaches the service unchanged.
     */
    @Override
    public Observable<ObserverResponse> deleteText(List<Integer> ids) {
        return apiService.deleteText(ids);
    }
}
