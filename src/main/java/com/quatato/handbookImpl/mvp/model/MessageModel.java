/*
 * Supplies the message screen's unread-count and oneKeyRead calls. Each one is forwarded to an
 * ApiService made in the constructor, and its Observable is returned unchanged. Gson and
 * Application are field-injected after construction and nulled in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.MessageContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> msgUnreadCount() {
        return apiService.msgUnreadCount();
    }

    @Override
    public Observable<ObserverResponse> oneKeyRead(int type) {
        // type is passed on unchecked, so any value the caller gives reaches ApiService.
        return apiService.oneKeyRead(type);
    }
}
