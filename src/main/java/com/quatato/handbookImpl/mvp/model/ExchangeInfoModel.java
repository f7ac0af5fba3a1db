/*
 * Keeps a repository manager and an injected Gson and Application for one activity scope, and
 * releases the two injected references on destroy; it makes no remote calls of its own.
 */
package com.quatato.handbookImpl.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatato.handbookImpl.mvp.contract.ExchangeInfoContract;

import javax.inject.Inject;

/**
 * @兑换信息
 */
@ActivityScope
public class ExchangeInfoModel extends BaseModel implements ExchangeInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExchangeInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After this both fields are null, so any later use of them on this object fails.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
