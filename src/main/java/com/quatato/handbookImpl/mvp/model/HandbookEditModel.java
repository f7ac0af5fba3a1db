/*
 * Data access for the handbook editing screen. Each method forwards its arguments unchanged to an
 * ApiService built from the same repository manager as the base model. It returns that service's
 * Observable of ObserverResponse without transforming it. The Gson and Application fields are set
 * after construction and cleared in onDestroy, and none of the methods here read them.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.HandbookEditContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.HandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UserTaskParam;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * With the activity scope annotation, a component of that scope keeps a single instance of this
 * model.
 */
@ActivityScope
public class HandbookEditModel extends BaseModel implements HandbookEditContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Created in the constructor rather than injected. Field injection does not replace it, and
     * onDestroy does not clear it.
     */
    ApiService apiService;

    @Inject
    public HandbookEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        apiService = new ApiService(repositoryManager);
    }

    /**
     * Only the two injected fields are cleared here, after the base cleanup. apiService keeps its
     * reference.
     */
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

    @Override
    public Observable<ObserverResponse> getUserItemType(int classifyType) {
        return apiService.getUserItemType(classifyType);
    }

    /**
     * Both ids are passed in the order the service takes them: class type, then table id.
     */
    @Override
    public Observable<ObserverResponse> getUserItem(int classType, int tableId) {
        return apiService.getUserItem(classType, tableId);
    }

    @Override
    public Observable<ObserverResponse> getUserItemAll(int classType) {
        return apiService.getUserItemAll(classType);
    }


    /**
     * Paging values go through as given. There is no range check here, so a zero or negative page
     * reaches the service unchanged.
     */
    @Override
    public Observable<ObserverResponse> getUserSticker(int page, int pageSize) {
        return apiService.getUserSticker(page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getStickerInfo(int stickerId) {
        return apiService.getStickerInfo(stickerId);
    }

    @Override
    public Observable<ObserverResponse> getUserFolder() {
        return apiService.getUserFolder();
    }

    /**
     * Adding and editing take the same HandbookParam type and differ only in which service call
     * receives it.
     */
    @Override
    public Observable<ObserverResponse> addText(HandbookParam param) {
        return apiService.addText(param);
    }

    @Override
    public Observable<ObserverResponse> editText(HandbookParam param) {
        return apiService.editText(param);
    }

    @Override
    public Observable<ObserverResponse> userTask(UserTaskParam param) {
        return apiService.userTask(param);
    }
}
