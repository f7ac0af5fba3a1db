/*
 * Activity-scoped model that serves PrivateChatContract by forwarding each request to an
 * ApiService built from the repository manager. Gson and Application arrive by field injection
 * after construction, while apiService is created inside the constructor. Every data method
 * returns the ApiService Observable unchanged, so subscribing, threading and error handling are
 * left to the caller.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.PrivateChatContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.PrivateChatMessageParam;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PrivateChatModel extends BaseModel implements PrivateChatContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Not injected; it is set once in the constructor from the same repository manager passed to
     * BaseModel.
     */
    ApiService apiService;

    @Inject
    public PrivateChatModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getChatMsgs(int userId, int page, int pageSize) {
        return apiService.getChatMsgs(userId, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> getHasNewChatMsg(int userId, int page, int pageSize) {
        return apiService.getHasNewChatMsg(userId, page, pageSize);
    }

    @Override
    public Observable<ObserverResponse> userMsg(PrivateChatMessageParam messageParam) {
        return apiService.userMsg(messageParam);
    }
}
