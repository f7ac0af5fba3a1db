/*
 * Supplies fragment-scoped message-list calls covering received messages, follow changes, relation
 * replies and chat user lists. Each method forwards its arguments in the same order to an
 * ApiService made in the constructor and returns that Observable unchanged. Gson and Application
 * are set after construction and cleared in onDestroy.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.api.service.ApiService;
import com.quatato.handbookImpl.mvp.contract.MessageListContract;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class MessageListModel extends BaseModel implements MessageListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    ApiService apiService;

    @Inject
    public MessageListModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> reciveList(int type,int page, int messge_pagesize) {
        return apiService.reciveList(type,page, messge_pagesize);
    }

    @Override
    public Observable<ObserverResponse> follow(int id) {
        return apiService.follow(id);
    }

    @Override
    public Observable<ObserverResponse> removeFollow(List<Integer> ids) {
        // The contract method removeFollow forwards to removefollow with the list as given, and an
        // empty or null list is not checked here.
        return apiService.removefollow(ids);
    }

    @Override
    public Observable<ObserverResponse> applyRelation(int agree, int msgId) {
        return apiService.applyRelation(agree,msgId);
    }

    @Override
    public Observable<ObserverResponse> chatMessageList(int chat_type, int page, int pageSize) {
        // Forwards to getChatUsers even though the contract names it chatMessageList.
        return apiService.getChatUsers(chat_type, page, pageSize);
    }
}
